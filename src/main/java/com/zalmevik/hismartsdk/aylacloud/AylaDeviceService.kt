package com.zalmevik.hismartsdk.aylacloud

import com.aylanetworks.cloud.AylaCloud
import com.zalmevik.hismartsdk.service.Callback
import com.zalmevik.hismartsdk.service.FailureBean
import com.zalmevik.hismartsdk.service.device.IDeviceService

/**
 * The device service on the Ayla cloud; a cloud error text becomes the FailureBean with that
 * message, or UNKNOWN_ERROR when none has it.
 */
class AylaDeviceService : IDeviceService {
    override fun shareDevice(deviceId: String, email: String, callback: Callback<Unit>.() -> Unit) {
        val result = Callback.create(callback)
        // A null error means the share succeeded.
        val error = AylaCloud.shareDevice(deviceId, email)
        if (error == null) {
            result.onSuccess?.invoke(Unit)
        } else {
            // The error text must equal a FailureBean message exactly; any other text becomes
            // UNKNOWN_ERROR.
            result.onFailure?.invoke(FailureBean.values().firstOrNull { it.message == error } ?: FailureBean.UNKNOWN_ERROR)
        }
    }
}
