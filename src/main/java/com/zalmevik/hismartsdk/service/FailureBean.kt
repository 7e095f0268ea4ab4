/*
 * Lists the failures handed to Callback failure handlers, each pairing a numeric code with an
 * English or Chinese message. Codes are not unique: -1 and -2 each cover several entries, so a
 * code alone cannot be mapped back to a single entry. Both fields are var, so assigning to them
 * changes the shared constant for every later reader.
 */
package com.zalmevik.hismartsdk.service

/**
 * 消息（code+message或message）
 */
enum class FailureBean(var code: Int, var message: String) {

    /**
     * This fallback at -1 shares its code with the validation and sharing entries below, and -2
     * likewise spans both network and account entries.
     */
    UNKNOWN_ERROR(-1, "Unknown server or network error. An unknown error has occurred"),
    NETWORK_ERROR(-2, "Please check your network connection"),
    NETWORK_TIMEOUT_ERROR(-2, "network connection timeout"),
    NETWORK_UNAVAILABLE_ERROR(-2, "No address associated with hostname"),
    SECURITY_CHECK_ERROR(50401, "云端返回数据安全校验失败"),
    JSON_PARSE_ERROR(50402, "云端返回数据解析失败"),
    NO_SCENE_ERROR(-3,"设备不存在"),
    SERVER_ERROR(-999, "服务端错误"),
    ACCOUNT_HAS_BEEN_CONFIRM(-2, "account was already confirmed, please try signing in"),
    ACCOUNT_HAS_BEEN_REGISTER(-2, "account hlready been taken"),
    /**
     * Both token entries tell the user to sign in again: 50002 means the token is missing and
     * 50001 that it has expired.
     */
    TOKEN_UNAVAILABLE_ERROR(50002, "缺少token，需重新登录"),
    TOKEN_OUTDATE_ERROR(50001, "token过期，需重新登录"),

    VERIFICATION_CODE_IS_INVALID_ERROR(-1, "verification code is invalid"),
    PASSWORD_RULE_ERROR(-1, "verification code is invalid"),
    ACCOUNT_PASSWORD_IS_NOT_CORRECT_ERROR(-2, "Invalid email or password"),
    ACCOUNT_SHOULD_BE_CONFIRM_ERROR(-2, "You have to confirm your account before continuing"),
    ACCOUNT_HAS_BEEN_LOCK_ERROR(-2, "Your account is locked."),
    AUTHCODE_PHONE_HAS_BEEN_REGISTERED(600702, "手机号已经被注册"),
    AUTHCODE_SEND_TOO_FREQUENTLY_AND_BEEN_LOCKED(600720, "验证码发送过于频繁，已被锁定"),
    AUTHCODE_ERROR(600703, "验证码无效"),
    PASSWORD_BEEN_CHANGED(401, "密码已修改"),
    WRONG_PASSWORD(600705, "密码错误"),
    AVATAR_ERROR(600717, "头像上传失败"),


    QR_CODE_INVALIDATION(232715, "二维码已失效"),

    DEVICE_HAS_BEEN_DELETED_ERROR(403, "Device has been deleted"),
    DEVICE_ALREADY_GRANTED_ERROR(-1, "User ID is already granted for that resource"),
    DEVICE_SHARE_ACCOUNT_NOT_EXIST(-1, "account doesn't exist for the current OEM"),
    DEVICE_SHARE_OWNER(-1, "can't be the same as owner"),
    ROOM_IS_EXIST_ERROR(232742, "room is exist"),
    NO_TEMPLATE_ERROR(-1, "no template"),

    /**
     * Network configuration codes run from 51013 to 51018, with 51013 (switching to the target
     * network) declared last. The 1018 to 1022 entries cover device start, Wi-Fi scan, password
     * send, cloud connection and binding.
     */
    CONFIG_NET_STOP_CONFIG_ERROR(51014, "配网失败,原因：停止配网操作"),
    CONFIG_NET_SSID_IS_NULL_ERROR(51015, "配网失败,原因： wifiSsid 为空"),
    CONFIG_NET_CONNECT_AP_FAILURE_ERROR(51016, "配网失败:连接设备热点失败"),
    CONFIG_NET_NO_DEVICE_ERROR(51017, "配网失败:未检测到设备"),
    CONFIG_NET_SWITCH_NETWORK_ERROR(51013, "配网失败,原因：切换到目标网络失败"),
    CONFIG_NET_NO_WIFI(51018, "配网失败:WiFi网络不可用"),
    CONFIG_START_DEVICE_ERROR(1018, "启动设备失败"),
    CONFIG_SCAN_WIFI_ERROR(1019, "扫描wifi失败"),
    CONFIG_SEND_PASSWORD_ERROR(1020, "发送密码失败"),
    CONFIG_DEVICE_CONNECT_ERROR(1021, "设备连接云端失败"),
    CONFIG_BIND_DEVICE_ERROR(1022, "绑定设备失败"),

    MESSAGE_READ_CACHE_ERROR(51010, "读取消息缓存数据失败"),
    MESSAGE_REFRESH_ERROR(50301, "消息更新失败"),
    MESSAGE_DELETE_ERROR(50302, "消息删除失败"),
    MESSAGE_SEARCH_ERROR(50303, "消息查询失败"),

    /**
     * These control entries reject a setting that the current air mode forbids, such as setting
     * fan speed while dehumidifying.
     */
    CONTORL_ERROR_1(1002, "除湿模式下，无法设定风速"),
    CONTORL_ERROR_2(1006, "自动模式下，无法设置睡眠"),
    CONTORL_ERROR_3(1007, "送风模式下，无法设置睡眠"),
    CONTORL_ERROR_4(1049, "自动或者送风模式，无法设置快速冷热（强力）"),
    CONTORL_ERROR_5(1064, "自动模式下，无法设置静音功能"),


    ERR_RULE_MAXIMUM_LIMIT(428,"Cannot create Rule Maximum limit reached")

}
