/*
 * Checks that the three push paths post the expected notifications: a GCM broadcast that schedules
 * GCMJobService, the GcmIntentService handler, and MessagingService started with a push intent.
 * The FirebaseMessagingService base turns each start intent's string extras into a RemoteMessage
 * for onMessageReceived, or its "token" extra into onNewToken when the action is NEW_TOKEN. The
 * tests read every posted notification back through the shadow NotificationManager. They also
 * check that Firebase pushes are held back while MainActivity is in front, and that a new token
 * ends up in the PushNotification preferences.
 */
package com.smart.international2.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.aylanetworks.agilelink.framework.PushNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.smart.international2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One push message that each path under test turns into the title "Shared successfully", as
     * the assertions below require.
     */
    private static final String SHARED = "ABC123&share_success&x";
    private final Application app = RuntimeEnvironment.getApplication();

    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Robolectric records every notification posted through this manager, so this list grows
     * across the calls within one test.
     */
    private List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    /** The channel of a posted notification must let it make a sound and pop up. */
    private void assertPostedOnAHighImportanceChannel(Notification notification) {
        // Looks the channel up by the notification's own channel id; if that channel was never
        // created, getNotificationChannel gives null and this line fails with a
        // NullPointerException rather than an assertion error.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.getChannelId()).getImportance());
    }

    private static String title(Notification notification) {
        // Throws NullPointerException when the notification has no title extra, so callers use it
        // only where a title is expected.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static Intent push(String message, String sound) {
        // Builds the GCM receive action with the two extras the services read; a null sound is
        // stored as a null String extra.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message).putExtra("sound", sound);
    }

    private void firebase(Intent intent) {
        // create() then startCommand(0, 1) runs onStartCommand with flags 0 and startId 1, which
        // routes the intent to onMessageReceived or onNewToken.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void gcmBroadcastSchedulesTheJobThatPostsTheLocalizedTitle() {
        app.sendBroadcast(push(SHARED, "default"));
        // The broadcast is only delivered once the main looper runs; idling it lets the receiver
        // schedule the job before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first pending job, so the test fails with IndexOutOfBoundsException if the
        // broadcast scheduled nothing.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        Bundle extras = job.getTransientExtras();
        assertEquals(GCMJobService.class.getName(), job.getService().getClassName());
        assertEquals(SHARED, extras.getString("message"));
        assertEquals("default", extras.getString("sound"));

        // Hand-built parameters carry the job's id and its transient extras, so the service sees
        // the same message and sound that the broadcast put in.
        JobParameters params = new JobParameters(null, null, job.getId(), null, extras, null, 0, false, false, false, null, null, null);
        assertFalse("the job's work is done when onStartJob returns", Robolectric.buildService(GCMJobService.class).create().get().onStartJob(params));
        assertEquals("Shared successfully", title(posted().get(0)));
        assertPostedOnAHighImportanceChannel(posted().get(0));
    }

    @Test
    public void intentServicePostsOnlyMessagesWithATitle() {
        GcmIntentService service = Robolectric.buildIntentService(GcmIntentService.class).create().get();
        // A message with no known title posts nothing on this path.
        service.onHandleIntent(push("Door opened", "default"));
        assertTrue(posted().isEmpty());

        // A null sound does not stop the post, and the big text keeps the raw message unchanged.
        service.onHandleIntent(push(SHARED, null));
        Notification notification = posted().get(0);
        assertEquals("Shared successfully", title(notification));
        assertEquals(SHARED, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void firebaseMessagesBecomeNotificationsInTheBackground() {
        firebase(push(SHARED, "default"));
        firebase(push("Door opened", "alarm"));
        // A sound name with no raw resource still gets a notification; playSound just returns
        // false.
        firebase(push("Door opened", "no_such_sound"));

        List<Notification> notifications = posted();
        assertEquals(3, notifications.size());
        // On the Firebase path the title is the fixed app name, and the localized text goes in the
        // body instead.
        assertEquals("Smart-Living", title(notifications.get(0)));
        assertEquals("Shared successfully", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Door opened", notifications.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Door opened", notifications.get(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertPostedOnAHighImportanceChannel(notifications.get(0));
    }

    @Test
    public void firebaseMessagesAreNotPostedWhileTheAppIsInFront() {
        // setup() drives MainActivity through create, start and resume, so the app counts as in
        // front for the push that follows.
        Robolectric.buildActivity(MainActivity.class).setup();
        firebase(push(SHARED, "default"));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void newFirebaseTokenIsStored() {
        // The NEW_TOKEN action sends the "token" extra to onNewToken, and the test expects it
        // under KEY_TOKEN in the PREFS_NAME preferences.
        firebase(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1"));
        assertEquals("token-1", app.getSharedPreferences(PushNotification.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PushNotification.KEY_TOKEN, null));
    }
}
