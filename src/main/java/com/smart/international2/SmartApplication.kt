package com.smart.international2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalmevik.hismartsdk.aylacloud.HiSmartSdkImpl
import pers.victor.ext.initExt
import pers.victor.ext.spSetBoolean

/**
 * Starts the helpers and the SDK, and keeps the preference "foreground": true while any of the
 * app's activities is started, which tells the push services not to post notifications.
 */
class SmartApplication : Application() {
    /**
     * A count, not a flag: a new screen starts before the old one stops, so switching screens
     * never reaches zero.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        initExt(this)
        HiSmartSdkImpl.application = this
        // Reset at process start, because a process killed while in front leaves true stored.
        spSetBoolean("foreground", false)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The old count is compared, so only the step from 0 to 1 writes true.
                if (startedActivities++ == 0) spSetBoolean("foreground", true)
            }

            override fun onActivityStopped(activity: Activity) {
                // Only the step back to 0 writes false; counts above it leave the preference
                // alone.
                startedActivities--
                if (startedActivities == 0) spSetBoolean("foreground", false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
