/*
 * Stand-in for the Ayla cloud's device sharing, a cloud service that cannot be reached from here.
 * It keeps, in memory, the registered accounts, each device's owner and the accounts each device is
 * shared with, and answers a share from what it holds: null on success, else the cloud's error text.
 */
package com.aylanetworks.cloud

object AylaCloud {
    private val accounts = mutableSetOf<String>()
    private val owners = mutableMapOf<String, String>()
    private val grants = mutableMapOf<String, MutableSet<String>>()

    @Synchronized
    fun addAccount(email: String) {
        accounts.add(email)
    }

    @Synchronized
    fun addDevice(deviceId: String, ownerEmail: String) {
        addAccount(ownerEmail)
        owners[deviceId] = ownerEmail
        grants[deviceId] = mutableSetOf()
    }

    @Synchronized
    fun shareDevice(deviceId: String, email: String): String? {
        val owner = owners[deviceId] ?: return "Device has been deleted"
        val granted = grants.getValue(deviceId)
        return when {
            email !in accounts -> "account doesn't exist for the current OEM"
            email == owner -> "can't be the same as owner"
            !granted.add(email) -> "User ID is already granted for that resource"
            else -> null
        }
    }
}
