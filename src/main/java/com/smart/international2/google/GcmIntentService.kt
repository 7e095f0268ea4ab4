/*
 * Turns an incoming push intent into a single status-bar notification. onHandleIntent pulls the
 * "message" and "sound" extras, hands a present message to sendNotification, and then releases the
 * wake lock taken by the WakefulBroadcastReceiver that started the service. sendNotification uses
 * the translated second '&'-separated part of the message as the title and the whole message as
 * the expanded text, and a tap opens SplashActivity.
 */
package com.smart.international2.google

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.legacy.content.WakefulBroadcastReceiver

import com.zalmevik.hismartsdk.aylacloud.util.toMultiLanguage
import com.smart.international2.R
import com.smart.international2.activity.MainActivity
import com.smart.international2.activity.SplashActivity

class GcmIntentService : IntentService("GcmIntentService") {
    private var mNotificationManager: NotificationManager? = null

    /**
     * IntentService runs this on its worker thread, one intent at a time; completeWakefulIntent
     * comes after the if, so it runs even when there are no extras or no message.
     */
    override fun onHandleIntent(intent: Intent?) {
        val extras = intent?.extras
        if (null != extras) {
            val message = extras.getString("message")
            val sound = extras.getString("sound")
            if (null != message) {
                sendNotification(message, sound)
                Log.i(TAG, "Received: $extras")
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent)
    }

    // Put the message into a notification and post it.
    private fun sendNotification(message: String?, sound: String?) {
        val messages = message?.split('&')
        // For "a&Hello&b" the split gives ["a","Hello","b"] and the title is "Hello" translated; a
        // message without '&' has no second part, so msg is null and nothing is posted.
        val msg = messages?.getOrNull(1)?.toMultiLanguage(this)
        if (null != msg) {
            mNotificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Get the Application's main activity and what package it's in
            var mainActivityClass: Class<*>? = null
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resInfo = packageManager.queryIntentActivities(intent, 0)
            // The loop only tests that some launcher activity belongs to this package; whichever
            // entry matches, the class recorded is MainActivity, and it serves only as a go/no-go
            // check.
            for (ri in resInfo) {
                if (TextUtils.equals(ri.activityInfo.packageName, packageName)) {
                    mainActivityClass = MainActivity::class.java
                }
            }
            if (mainActivityClass == null) {
                Log.e(TAG, "Could not find application launcher class")
                return
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification, refreshing it rather than creating another.
            val contentIntent = PendingIntent.getActivity(
                this@GcmIntentService, 0,
                Intent(this@GcmIntentService, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Always play the system default notification sound.
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val mBuilder = NotificationCompat.Builder(
                this
            )
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(msg)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setLights(Color.RED, 500, 500)

                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            mBuilder.priority =
                NotificationCompat.PRIORITY_MAX
            mBuilder.setContentIntent(contentIntent)
            if (null != mNotificationManager) {
                mNotificationManager!!.notify(NOTIFICATION_ID, mBuilder.build())
            }
        }
    }

    /**
     * NOTIFICATION_ID is fixed, so each new notification replaces the one posted before it.
     */
    companion object {
        const val NOTIFICATION_ID = 1
        const val TAG = "GCM Demo"
    }
}
