/*
 * Robolectric tests of where a launcher start lands: the policy screen with its values on first
 * start, and login once the policy has been agreed.
 */
package com.smart.international2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.smart.account.activity.LoginActivity;
import com.smart.account.activity.WebviewActivity;
import com.zalmevik.baseutils.util.PreferencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app the way the launcher does and answers the screen the start opened. */
    @SuppressWarnings("unchecked")
    static Intent launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch Intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher instead of naming a class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(start, launcher).setup().get();
        // The start screen must finish at once; the Intent it started is what launch() returns.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsThePolicyScreen() throws Exception {
        Intent next = launch();
        WebviewActivity policy = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        // Reads the screen's own title, url, tag and isUpdate fields to check what the start
        // passed to it.
        System.out.println("The app landed on " + policy.getClass().getName() + ": " + policy.title + " (" + policy.url + ")");

        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Privacy Policy", policy.title);
        assertEquals("file:///android_asset/privacy_policy.html", policy.url);
        assertTrue(policy.tag);
        assertTrue(policy.isUpdate);
    }

    @Test
    public void startAfterAgreeingGoesToLogin() throws Exception {
        // Marking the policy read before launch sends the start straight to login.
        PreferencesKt.setHasReadPolicy(true);

        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
