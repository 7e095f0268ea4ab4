/*
 * Routes once and closes: until the policy is agreed it opens the web screen with the policy URL
 * and title, otherwise the login route.
 */
package com.smart.international2.activity

import android.app.Activity
import android.os.Bundle
import com.zalmevik.baseutils.util.goActivity
import com.zalmevik.baseutils.util.hasReadPolicy
import com.smart.international2.R
import smartgo.module.appaccount.SmartGo

/**
 * The launcher: shows the privacy policy until it is agreed, then goes to login.
 */
class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasReadPolicy) {
            SmartGo.from(this).toWebviewActivity()
                .setUrl(getString(R.string.privacy_policy_url))
                .setTitle(getString(R.string.privacy_policy))
                .setTag(true)
                .setIsUpdate(true)
                .go()
        } else {
            // The string must equal LoginActivity_SmartPath's getPath; an unmatched path makes
            // Route.kt's goActivity open nothing.
            goActivity(this, "Account_LoginActivity")
        }
        // Runs on both branches, so going back from the next screen does not return here.
        finish()
    }
}
