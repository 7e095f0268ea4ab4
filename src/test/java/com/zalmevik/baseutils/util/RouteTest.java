/*
 * Checks the app's string routes. RouteKt.goActivity is given each route name and must start the
 * activity class paired with that name, and that screen must then come up from the started intent.
 * Further tests call the AddRoomActivity_SmartPath injector directly with a SmartPathEntity. With
 * an Activity as context, it has to honour the for-result request code and the transition
 * animations. With an Application as context, it has to refuse both with IllegalArgumentException.
 */
package com.zalmevik.baseutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.smart.home.activity.AddRoomActivity_SmartPath;
import com.smart.international2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pers.victor.smartgo.SmartPathEntity;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * Pairs of route name and expected activity class name. The names are passed exactly as
     * written, case and spaces included.
     */
    private static final String[][] ROUTES = {
            {"Home_AddRoomActivity", "com.smart.home.activity.AddRoomActivity"},
            {" ChangeRoomNameActivity", "com.smart.home.activity.ChangeRoomNameActivity"},
            {"Home_RoomDeviceActivity", "com.smart.home.activity.RoomDeviceActivity"},
            {"Home_RoomManagerActivity", "com.smart.home.activity.RoomManagerActivity"},
            {"Home_RoomSettingActivity", "com.smart.home.activity.RoomSettingActivity"},
            {"App_AppVersionActivity", "com.smart.international2.activity.AppVersionActivity"},
            {"App_ChangeUsernameActivity", "com.smart.international2.activity.ChangeUsernameActivity"},
            {"App_GuideActivity", "com.smart.international2.activity.GuideActivity"},
            {"App_MainActivity", "com.smart.international2.activity.MainActivity"},
            {"App_MessageSwitchActivity", "com.smart.international2.activity.MessageSwitchActivity"},
            {"App_MultilingualActivity", "com.smart.international2.activity.MultilingualActivity"},
            {"App_PersonalInfoActivity", "com.smart.international2.activity.PersonalInfoActivity"},
            {"App_SettingActivity", "com.smart.international2.activity.SettingActivity"},
            {"App_ShareAppActivity", "com.smart.international2.activity.ShareAppActivity"},
            {"APP_SplashActivity", "com.smart.international2.activity.SplashActivity"},
            {"Account_LoginActivity", "com.smart.account.activity.LoginActivity"},
            {"Account_RegisterActivity", "com.smart.account.activity.RegisterActivity"},
            {"DeviceManagementActivity", "com.smart.device.activity.DeviceManagementActivity"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void everyRouteOpensItsScreen() throws Exception {
        // One resumed MainActivity starts every route, so each route is tried from the same
        // screen.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String[] route : ROUTES) {
            RouteKt.goActivity(from, route[0]);
            // Takes the oldest intent the activity has started and removes it from the queue, so
            // each pass reads the intent from its own route; if the route started nothing, this
            // returns null and the next line fails.
            Intent started = shadowOf(from).getNextStartedActivity();
            // The route name is the failure message, so a mismatch names the route that broke.
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(route[1]);
            // Setting the target up with the started intent shows the screen can be created from
            // the extras the router put in.
            Robolectric.buildActivity(screen, started).setup();
        }
    }

    /**
     * Gives each test a fresh entity with an empty Intent; the context is typed as Object, so an
     * Activity and an Application can both be tried.
     */
    private static SmartPathEntity entity(Object context) {
        SmartPathEntity entity = new SmartPathEntity();
        entity.context = context;
        entity.intent = new Intent();
        return entity;
    }

    @Test
    public void injectorStartsForResultAndAppliesTheTransition() {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmartPathEntity entity = entity(from);
        entity.isForResult = true;
        entity.requestCode = 7;
        entity.isTransition = true;
        entity.enterAnim = android.R.anim.fade_in;
        entity.exitAnim = android.R.anim.fade_out;
        new AddRoomActivity_SmartPath().goActivity(entity);

        ShadowActivity shadow = shadowOf(from);
        // Taken from the for-result queue, separate from plain starts, so this also proves the
        // start went through startActivityForResult with code 7.
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void injectorRefusesResultsAndTransitionsOutsideAnActivity() {
        SmartPathEntity forResult = entity(RuntimeEnvironment.getApplication());
        forResult.isForResult = true;
        assertThrows(IllegalArgumentException.class, () -> new AddRoomActivity_SmartPath().goActivity(forResult));

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        // With the flag set on this intent, the transition request is what this case tests.
        SmartPathEntity transition = entity(RuntimeEnvironment.getApplication());
        ((Intent) transition.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        transition.isTransition = true;
        assertThrows(IllegalArgumentException.class, () -> new AddRoomActivity_SmartPath().goActivity(transition));
    }
}
