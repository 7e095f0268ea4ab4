/*
 * Stand-in for the Ayla AgileLink framework's PushNotification, which no reachable registry serves.
 * It keeps the push token in the app's preferences and plays the app's own raw sounds.
 */
package com.aylanetworks.agilelink.framework

import android.content.Context
import android.media.MediaPlayer
import pers.victor.ext.app

object PushNotification {
    const val PREFS_NAME = "push_notification"
    const val KEY_TOKEN = "registration_token"

    fun storeRegistrationToken(token: String) {
        app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
    }

    /** Plays the raw sound resource named [name]; false when the app has none of that name. */
    fun playSound(name: String?): Boolean {
        val id = app.resources.getIdentifier(name ?: return false, "raw", app.packageName)
        if (id == 0) return false
        val player = MediaPlayer.create(app, id) ?: return false
        player.setOnCompletionListener { it.release() }
        player.start()
        return true
    }
}
