/*
 * Hands each push intent to background work chosen by platform version, so that onReceive itself
 * returns at once.
 */
package com.smart.international2.google

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.legacy.content.WakefulBroadcastReceiver

/**
 * Receives GCM pushes: from API 26 they go to GCMJobService as a job, below it to GcmIntentService
 * under a wake lock.
 */
class GcmBroadcastReceiver : WakefulBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the message and sound extras go into the job; any other extra of the push
            // intent is dropped.
            val extras = Bundle()
            extras.putString("message", intent.getStringExtra("message"))
            extras.putString("sound", intent.getStringExtra("sound"))
            // setOverrideDeadline(0) lets the job run without waiting, and transient extras are
            // not persisted. Each push uses JOB_ID 1, and scheduling an ID that is already pending
            // replaces that job.
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, GCMJobService::class.java))
                .setTransientExtras(extras)
                .setOverrideDeadline(0)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        } else {
            // startWakefulService holds a wake lock for this intent until completeWakefulIntent is
            // called with it.
            startWakefulService(context, intent.setComponent(ComponentName(context, GcmIntentService::class.java)))
        }
    }

    companion object {
        private const val JOB_ID = 1
    }
}
