/*
 * Stand-in for Firebase Cloud Messaging's service, which no reachable registry serves.
 * A start intent with the action NEW_TOKEN hands its "token" extra to onNewToken; any other start
 * intent hands its extras, as strings, to onMessageReceived.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (intent?.action == ACTION_NEW_TOKEN) {
            extras?.getString("token")?.let { onNewToken(it) }
        } else if (extras != null) {
            val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
            // Here this runs on the calling thread, unlike Firebase, which uses a background
            // thread.
            onMessageReceived(RemoteMessage(data))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
