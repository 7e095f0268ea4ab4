package com.zalmevik.hismartsdk.aylacloud

import android.app.Application
import com.zalmevik.hismartsdk.service.device.IDeviceService

/**
 * The SDK on the Ayla cloud: the application it runs in, set at app start, and its services.
 */
object HiSmartSdkImpl {
    /**
     * Reading this before it is assigned throws, so set it first.
     */
    lateinit var application: Application

    val deviceService: IDeviceService = AylaDeviceService()
}
