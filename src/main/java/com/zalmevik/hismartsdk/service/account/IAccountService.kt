/*
 * Declares account operations that hand back their outcome through callbacks rather than return
 * values. The operations cover sign-in by password or auth code, registration and activation,
 * password and phone changes, profile reads and edits, avatar upload, token refresh, account
 * deletion and logout. A caller passes a block that fills in a Callback, and an implementation
 * reports either a typed result or a FailureBean through it.
 */
package com.zalmevik.hismartsdk.service.account

import com.zalmevik.hismartsdk.service.Callback
import com.zalmevik.hismartsdk.service.account.bean.UserBean
import java.io.File

/**
 * Each method takes a builder block whose receiver is Callback, in which the caller sets success
 * and failure handlers. The type argument gives the result type: String for login, loginByAuthCode
 * and register; Int for verifyAccount and checkPassword; UserBean for getUserInfo; and Unit for
 * every other method.
 */
interface IAccountService {
    /**
     * 通过验证码登录
     */
    fun loginByAuthCode(
        phoneNum: String,
        authCode: String,
        callback: (Callback<String>.() -> Unit)
    )

    /**
     * 注册
     */
    fun register(
        userName: String,
        nickName: String,
        password: String,
        authCode: String,
        callback: (Callback<String>.() -> Unit)
    )

    /**
     * 登录
     */
    fun login(
        userName: String,
        password: String,
        callback: (Callback<String>.() -> Unit)
    )

    /**
     * 忘记密码
     */
    fun forgetPassword(
        userName: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 重设密码
     */
    fun resetPassword(
        userName: String,
        authCode: String,
        newPassword: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 刷新token
     */
    fun refreshToken(
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 校验账号
     */
    fun verifyAccount(
        phoneNum: String,
        callback: (Callback<Int>.() -> Unit)
    )

    /**
     * 激活用户
     */
    fun activation(
        authcode: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 重新发送验证邮件
     */
    fun resendActivationEmail(
        email: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 修改密码
     */
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 更换手机
     */
    fun changePhone(
        phoneNum: String,
        authCode: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: (Callback<UserBean>.() -> Unit))

    /**
     * 修改用户信息
     */
    fun modifyUserInfo(
        userBean: UserBean,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 获取验证码
     */
    fun getAuthCode(
        phoneNum: String,
        type: String,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 校验密码
     */
    fun checkPassword(
        password: String,
        callback: (Callback<Int>.() -> Unit)
    )

    /**
     * 上传头像
     */
    fun uploadAvatar(
        avatar: File,
        callback: (Callback<Unit>.() -> Unit)
    )

    /**
     * 删除账号
     */
    fun deleteAccount(callback: (Callback<Unit>.() -> Unit))

    /**
     * 登出
     */
    fun logout(callback: (Callback<Unit>.() -> Unit))

    /**
     * This is the only member with a default body. The body is empty, so unless an implementation
     * overrides it, the passed callback is never invoked.
     */
    fun errorCallback(callback: () -> Unit) {}
}
