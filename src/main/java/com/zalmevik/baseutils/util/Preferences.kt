package com.zalmevik.baseutils.util

import android.content.Context
import pers.victor.ext.app

/**
 * These keys live in the "baseutils" file; renaming one loses the value stored under it.
 */
private const val KEY_LAUNCH = "launch"
private const val KEY_VERSION = "version"
private const val KEY_HAS_READ_POLICY = "hasReadPolicy"
private const val KEY_TEMPERATURE_MODE = "temperatureMode"

/**
 * The preferences are looked up on every access, not cached, so app must already be set up.
 */
private val preferences
    get() = app.getSharedPreferences("baseutils", Context.MODE_PRIVATE)

/** True until the first launch has been completed. */
val launch: Boolean
    get() = preferences.getBoolean(KEY_LAUNCH, true)

/**
 * apply writes to disk in the background, but a read right after it already sees the new value.
 */
fun setLaunchFirst(first: Boolean) {
    preferences.edit().putBoolean(KEY_LAUNCH, first).apply()
}

/** The version code stored by [setAppVersion], 0 before that. */
val version: Int
    get() = preferences.getInt(KEY_VERSION, 0)

/**
 * Compare this with versionCode(), which truncates the long code to Int.
 */
fun setAppVersion(versionCode: Int) {
    preferences.edit().putInt(KEY_VERSION, versionCode).apply()
}

/** The installed app's version code, from its manifest. */
fun versionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toInt()

/** Whether the user has agreed to the privacy policy. */
val hasReadPolicy: Boolean
    get() = preferences.getBoolean(KEY_HAS_READ_POLICY, false)

/**
 * Passing false shows the policy again on the next launch.
 */
fun setHasReadPolicy(read: Boolean) {
    preferences.edit().putBoolean(KEY_HAS_READ_POLICY, read).apply()
}

/** The temperature unit: 0 for Celsius, 1 for Fahrenheit. */
var temperatureMode: Int
    get() = preferences.getInt(KEY_TEMPERATURE_MODE, 0)
    set(value) = preferences.edit().putInt(KEY_TEMPERATURE_MODE, value).apply()
