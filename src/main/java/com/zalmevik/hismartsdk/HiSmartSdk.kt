/*
 * Entry point that returns the device service kept by HiSmartSdkImpl.
 */
package com.zalmevik.hismartsdk

import com.zalmevik.hismartsdk.aylacloud.HiSmartSdkImpl
import com.zalmevik.hismartsdk.service.device.IDeviceService

fun getDeviceService(): IDeviceService = HiSmartSdkImpl.deviceService
