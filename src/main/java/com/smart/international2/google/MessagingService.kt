/*
 * Receives Firebase Cloud Messaging data messages and posts them as notifications, and passes new
 * registration tokens to PushNotification. onMessageReceived filters the data and prepares the
 * text, then sendNotification checks for a launcher activity, chooses a sound, builds the
 * notification in a pre-API-26 or channel-based form and posts it. The companion object holds
 * process-wide state shared by every instance: whether the channel has been created in this
 * process and the next notification ID. Both reset when the process restarts.
 */
package com.smart.international2.google

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.aylanetworks.agilelink.framework.PushNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalmevik.hismartsdk.aylacloud.HiSmartSdkImpl
import com.zalmevik.hismartsdk.aylacloud.util.toMultiLanguage
import com.smart.international2.R
import com.smart.international2.activity.MainActivity

import pers.victor.ext.spGetBoolean

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        if (data.isNotEmpty()) {
            val message = data["message"]
            val sound = data["sound"]

            // The stored "foreground" flag is read with a default of true, and a notification is
            // posted only when it is false, so an unset flag suppresses all notifications.
            val gcmNotifPref = spGetBoolean("foreground", true);


            if (!gcmNotifPref && null != message) {
                // With '&' present, only the second part is shown, translated through the
                // application context: "x&Hello" posts the translated "Hello"; without '&', the
                // raw message is posted untranslated.
                if (message.contains("&")) {
                    val messages = message.split('&')
                    if (messages.size>1) {
                        sendNotification(messages[1].toMultiLanguage(
                            HiSmartSdkImpl.application), sound)
                    }
                } else {
                    sendNotification(message, sound)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Called when a new FCM registration token is generated.
        Log.e(TAG, "New FCM token received")

        // Store the FCM registration token for PushNotification to use it
        PushNotification.storeRegistrationToken(token)
    }

    private fun sendNotification(message: String?, sound: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (null == notificationManager) {
            Log.e(TAG, "notificationManager is null")
            return
        }
        // Get the Application's main activity and what package it's in
        var mainActivityClass: Class<*>? = null
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resInfo = packageManager.queryIntentActivities(intent, 0)
        // The first launcher activity belonging to this package ends the search; the class used is
        // always MainActivity, whichever entry matched.
        for (ri in resInfo) {
            if (TextUtils.equals(ri.activityInfo.packageName, packageName)) {
                mainActivityClass = MainActivity::class.java
                break
            }
        }

        // If we couldn't match our class to one of the ResolveInfos, bail out
        if (null == mainActivityClass) {
            Log.e(TAG, "Could not find application launcher class")
            return
        }

        // Create an Intent for the pending intent. This is the intent that will be started when
        // the user clicks on the notification.
        val contentIntent =
            Intent(this, mainActivityClass)
        // Assigning flags replaces any existing ones, leaving only FLAG_ACTIVITY_CLEAR_TASK on the
        // intent.
        contentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        Log.e(TAG, "ContentIntent activity " + contentIntent.component)
        // Request code 0 and flags 0 mean that an equal intent gets the already existing
        // PendingIntent back unchanged.
        val intent2 = PendingIntent.getActivity(this, 0, contentIntent, 0)
        // soundUri stays null only when PushNotification.playSound accepts a custom sound name:
        // null maps to "default" and the notification tone, "alarm" maps to the alarm tone, and a
        // name such as "chime" falls back to the notification tone if playSound returns false.
        var soundUri: Uri? = null
        // Pick the notification sound; a missing sound means "default"
        when (sound ?: "default") {
            "default" -> soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            "alarm" -> soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            else -> if (!PushNotification.playSound(sound)) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        }
        val mBuilder: NotificationCompat.Builder
        // Before API 26 there are no channels, so lights, vibration and defaults are set on the
        // notification itself; from API 26 on they come from the channel.
        if (Build.VERSION.SDK_INT < 26){
            mBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher_ai_home)
                .setContentTitle(resources.getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setLights(Color.RED, 500, 500)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        }else{
            // Create the notification channel, if needed
            if (!hasCreatedNotifChannel) {
                // The flag only spares repeated calls within one process; after a restart the
                // channel is created again, which Android accepts for an existing ID.
                createNotificationChannel()
                hasCreatedNotifChannel = true
            }
            mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_ai_home)
                .setContentTitle(resources.getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
        }



        // On API 26 and above the channel's settings decide the sound, so this mainly affects
        // older devices.
        if (soundUri != null) {
            mBuilder.setSound(soundUri)
        }

        // Like the sound, this priority is honored only below API 26; newer versions use the
        // channel's IMPORTANCE_HIGH.
        mBuilder.priority = NotificationCompat.PRIORITY_MAX
        mBuilder.setContentIntent(intent2)

        // Assign a unique ID to the notification and post it
        notificationManager.notify(NOTIFICATION_ID++, mBuilder.build())
    }

    /**
     * Once a channel exists, Android keeps its lights, vibration and importance as first created
     * or as the user changed them; later calls with the same ID update only the name and
     * description.
     */
    private fun createNotificationChannel() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (null == notificationManager) {
            Log.e(TAG, "notificationManager is null")
            return
        }

        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = CHANNEL_DESCRIPTION

        // Configure the notification channel.
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(0)

        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object {
        // Push notification channel particulars
        private const val CHANNEL_NAME = "fcm_msg_channel"          // The user-visible name of the channel.
        private const val CHANNEL_DESCRIPTION = "fcm_msg_channel_desc"
        private const val CHANNEL_ID ="my_channel_01"             // The id of the channel.
        /**
         * Incremented after each post, so every notification in a process gets its own ID (1, 2,
         * 3, and so on) and none replaces another.
         */
        private var NOTIFICATION_ID = 1      // A value to post the notification

        private var hasCreatedNotifChannel = false

        private const val TAG = "FCMService"
    }
}
