/*
 * Robolectric tests of the policy WebviewActivity, opened the way the app opens it: the account
 * SmartGo chain runs from a MainActivity, and the Intent it started builds the screen. The tests
 * advance the main looper clock to run the agree countdown. They then check which controls show
 * for each tag and isUpdate pair, which screen agreeing opens, and what PreferencesKt stores.
 */
package com.smart.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.smart.account.R;
import com.smart.international2.activity.GuideActivity;
import com.smart.international2.activity.MainActivity;
import com.zalmevik.baseutils.util.PreferencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import smartgo.module.appaccount.SmartGo;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String URL = "file:///android_asset/privacy_policy.html";

    /** Opens the policy screen through the account navigator, as the app does. */
    private WebviewActivity open(boolean tag, boolean isUpdate) {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // go() without a request code uses startActivity, which Robolectric records instead of
        // launching. The next line picks up that Intent with its extras.
        SmartGo.from(from).toWebviewActivity().setUrl(URL).setTitle("Policy").setTag(tag).setIsUpdate(isUpdate).go();
        return Robolectric.buildActivity(WebviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void waitSeconds(int seconds) {
        // Runs every task the main looper has due within the given number of seconds, such as
        // countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be read
        // only once. When no screen was started, this call chain throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeingOnFirstStartRecordsThePolicyAndOpensTheGuide() {
        // With this test's preference defaults, agreeing in the update flow opens the guide,
        // finishes the screen, marks the policy read and clears the launch flag.
        WebviewActivity policy = open(true, true);
        waitSeconds(5);
        policy.findViewById(R.id.btn_agree).performClick();

        assertEquals(GuideActivity.class.getName(), nextScreen(policy));
        assertTrue(policy.isFinishing());
        assertTrue(PreferencesKt.getHasReadPolicy());
        assertFalse(PreferencesKt.getLaunch());
        assertEquals(23032201, PreferencesKt.getVersion());
    }

    @Test
    public void withoutTagOnlyThePageIsShown() {
        WebviewActivity policy = open(false, false);

        // Without tag, the bottom bar is hidden and the URL still loads. Agree stays disabled even
        // after the countdown time has passed.
        assertEquals(View.GONE, policy.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(URL, shadowOf((WebView) policy.findViewById(R.id.local_webview)).getLastLoadedUrl());
        waitSeconds(5);
        assertFalse(policy.findViewById(R.id.btn_agree).isEnabled());
    }

    @Test
    public void agreeIsEnabledOnlyAfterTheCountdown() {
        WebviewActivity policy = open(true, false);
        Button agree = policy.findViewById(R.id.btn_agree);

        String start = agree.getText().toString();
        // The regex accepts 5 or 4 at the start and 3 or 2 two seconds later, so the test passes
        // whether or not one tick ran during setup.
        assertTrue(start, start.matches("OK [45]s"));
        assertFalse(agree.isEnabled());
        // Half alpha marks the disabled button; full alpha returns once it is enabled after five
        // seconds.
        assertEquals(0.5f, agree.getAlpha(), 0f);
        waitSeconds(2);
        assertTrue(agree.getText().toString().matches("OK [23]s"));
        assertFalse(agree.isEnabled());
        waitSeconds(3);
        assertEquals("OK", agree.getText().toString());
        assertTrue(agree.isEnabled());
        assertEquals(1f, agree.getAlpha(), 0f);
    }

    @Test
    public void updateFlowHasNoWayBackAndLaterAgreeingOpensLogin() {
        // This is not a first launch, so agreeing opens login. The cancel button and the title-bar
        // back button are both hidden in this flow.
        PreferencesKt.setLaunchFirst(false);
        WebviewActivity policy = open(true, true);

        assertEquals(View.GONE, policy.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, policy.findViewById(com.smart.base.R.id.ib_title_bar_left).getVisibility());
        waitSeconds(5);
        policy.findViewById(R.id.btn_agree).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(policy));
    }

    @Test
    public void outsideTheUpdateFlowCancelClosesAndAgreeOpensRegister() {
        WebviewActivity cancelled = open(true, false);
        assertEquals(View.VISIBLE, cancelled.findViewById(com.smart.base.R.id.ib_title_bar_left).getVisibility());
        // Cancel finishes the screen without starting another one or recording the policy. A fresh
        // open then shows that agreeing leads to registration.
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertFalse(PreferencesKt.getHasReadPolicy());

        WebviewActivity agreed = open(true, false);
        waitSeconds(5);
        agreed.findViewById(R.id.btn_agree).performClick();
        assertEquals(RegisterActivity.class.getName(), nextScreen(agreed));
        assertTrue(PreferencesKt.getHasReadPolicy());
    }
}
