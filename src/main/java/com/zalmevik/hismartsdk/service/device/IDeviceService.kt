/*
 * Declares the SDK's device operations; shareDevice takes a block that configures the
 * Callback<Unit> that receives its outcome.
 */
package com.zalmevik.hismartsdk.service.device

import com.zalmevik.hismartsdk.service.Callback

interface IDeviceService {
    /**
     * 分享设备：把设备分享给email对应的账号
     */
    fun shareDevice(deviceId: String, email: String, callback: Callback<Unit>.() -> Unit)
}
