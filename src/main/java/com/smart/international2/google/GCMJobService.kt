package com.smart.international2.google

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.zalmevik.hismartsdk.aylacloud.util.toMultiLanguage
import com.smart.international2.R
import com.smart.international2.activity.MainActivity
import com.smart.international2.activity.SplashActivity

class GCMJobService : JobService() {
    /**
     * Called when the job starts. Reads the "message" and "sound" values from the
     * job's transient extras and posts a notification if a message is present.
     * @param params JobParameters: the parameters of the started job
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        if (null != params) {
            val extras = params.transientExtras
            val message = extras.getString("message")
            val sound = extras.getString("sound")
            if (null != message) {
                sendNotification(message, sound)
            }
        }
        // The work is done here, so the job is finished.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return true
    }

    /**
     * Display a notification in the notification bar; handle navigating to the
     * appropriate activity when the user clicks on it.
     * @param message String: the raw message, the title is taken from its second '&'-separated part
     * @param sound String: the requested sound (unused, the default notification sound is played)
     */
    private fun sendNotification(message: String?, sound: String?) {
        val params = message?.split('&')
        println("params = $params")
        val msg = if (null != params && null != params.getOrNull(1)) params.getOrNull(1)
            ?.toMultiLanguage(this) else null
        //create the message notification channel
        if (!hasCreatedNotifChannel) {
            createNotificationChannel()
            hasCreatedNotifChannel = true
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Get the Application's main activity and what package it's in
        var mainActivityClass: Class<*>? = null
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resInfo = packageManager.queryIntentActivities(intent, 0)
        for (ri in resInfo) {
            if (TextUtils.equals(ri.activityInfo.packageName, packageName)) {
                mainActivityClass = MainActivity::class.java
            }
        }
        val contentIntent = PendingIntent.getActivity(
            this@GCMJobService, 0,
            Intent(this@GCMJobService, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (mainActivityClass == null) {
            Log.e(TAG, "Could not find application launcher class")
            return
        }
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            this, CHANNEL_ID
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setSound(soundUri)
            .setContentTitle(msg)

            .setAutoCancel(true)
        mBuilder.priority =
            NotificationCompat.PRIORITY_MAX
        // Set the contentIntent
        mBuilder.setContentIntent(contentIntent)
        // Post the notification
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build())
    }

    //创建通知管道
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        mChannel.description = CHANNEL_DESCRIPTION

        // Configure the notification channel.
        mChannel.enableLights(true)
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)
        mChannel.vibrationPattern = longArrayOf()
        notificationManager.createNotificationChannel(mChannel)
    }

    companion object {
        private var TAG = "GCMJobService"

        private var CHANNEL_ID ="my_channel_01";             // The id of the channel.
        private var CHANNEL_NAME = "gcm_msg_channel";          // The user-visible name of the channel.
        private var CHANNEL_DESCRIPTION = "gcm_msg_channel_desc";
        private var NOTIFICATION_ID = 1
        private var hasCreatedNotifChannel = false
    }

}
