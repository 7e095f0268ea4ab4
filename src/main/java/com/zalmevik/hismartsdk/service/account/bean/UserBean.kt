package com.zalmevik.hismartsdk.service.account.bean

/**
 * 用户信息
 */
data class UserBean(
    var userId: String = "",
    var email: String = "",
    var phone: String = "",
    var sex: String = "2",
    var birthday: String = "",
    var userPicUrl: String = "",
    var nickName: String = ""
)
