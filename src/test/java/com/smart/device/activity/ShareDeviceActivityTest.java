package com.smart.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.aylanetworks.cloud.AylaCloud;
import com.smart.device.R;
import com.smart.international2.activity.MainActivity;
import com.zalmevik.baseutils.view.BottomPopupWindow;
import com.zalmevik.hismartsdk.HiSmartSdkKt;
import com.zalmevik.hismartsdk.service.FailureBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import smartgo.module.appdevice.SmartGo;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ShareDeviceActivityTest {
    /**
     * JUnit creates an instance per test, so each test gets a random id that keeps its device
     * entry apart from those of other tests.
     */
    private final String deviceId = UUID.randomUUID().toString();
    private ShareDeviceActivity screen;
    private EditText email;

    @Before
    public void openTheScreenOfAnOwnedDevice() {
        AylaCloud.INSTANCE.addDevice(deviceId, "owner@example.com");
        AylaCloud.INSTANCE.addAccount("friend@example.com");
        AylaCloud.INSTANCE.addAccount("other@example.com");
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmartGo.from(from).toShareDeviceActivity().setDeviceId(deviceId).go();
        screen = Robolectric.buildActivity(ShareDeviceActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        email = screen.findViewById(R.id.share_email_et);
    }

    private PopupWindow share(String address) {
        email.setText(address);
        screen.findViewById(R.id.share_bt).performClick();
        // Takes the application's most recent popup. The isShowing check skips one already
        // dismissed, and null comes back when no popup was ever shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing())
            popup.getContentView().findViewById(com.smart.base.R.id.btn_one_bottom_pop_window).performClick();
        return popup;
    }

    @Test
    public void confirmedShareToARegisteredAccountSucceeds() {
        // A confirmed share to a registered account shows the success toast, opens device
        // management and finishes this screen.
        share("friend@example.com");

        assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DeviceManagementActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareButtonFollowsTheField() {
        View shareButton = screen.findViewById(R.id.share_bt);
        View clear = screen.findViewById(R.id.btn_delete);
        assertFalse(shareButton.isEnabled());
        assertEquals(View.GONE, clear.getVisibility());

        // Blank input counts as empty, so the button stays disabled at half alpha. A single letter
        // already enables it; the address format is checked only on press.
        email.setText("   ");
        assertFalse(shareButton.isEnabled());
        assertEquals(0.5f, shareButton.getAlpha(), 0f);
        email.setText("a");
        assertTrue(shareButton.isEnabled());
        assertEquals(1f, shareButton.getAlpha(), 0f);
        assertEquals(View.VISIBLE, clear.getVisibility());

        // The clear button empties the field and returns both controls to their empty state.
        clear.performClick();
        assertEquals("", email.getText().toString());
        assertFalse(shareButton.isEnabled());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void reusedPopupShowsTheMessageLineOnlyForAMessage() {
        BottomPopupWindow popup = new BottomPopupWindow(screen, null);
        View message = popup.getContentView().findViewById(com.smart.base.R.id.tv_message_bottom_pop_window);
        // An empty message hides the message line; setting a message on the same popup shows the
        // line again.
        popup.setContent("Share", "", "OK", "Cancel");
        assertEquals(View.GONE, message.getVisibility());
        popup.setContent("Share", "Share this device?", "OK", "Cancel");
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void malformedAddressIsRefusedWithoutPopup() {
        // An address without a domain suffix is refused with a toast. share() returns null because
        // no popup was ever shown.
        assertNull(share("friend@example"));
        assertEquals("Incorrect email format", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cloudRefusalsShowTheirToastAndKeepTheScreen() {
        // Sharing once directly in the cloud makes the confirmed share a duplicate. The owner's
        // own address and an unknown address each get their own toast, and the screen neither
        // finishes nor navigates.
        AylaCloud.INSTANCE.shareDevice(deviceId, "friend@example.com");
        share("friend@example.com");
        assertEquals("This device has already been shared with that account", ShadowToast.getTextOfLatestToast());
        share("owner@example.com");
        assertEquals("You cannot share a device with yourself", ShadowToast.getTextOfLatestToast());
        share("nobody@example.com");
        assertEquals("This email is not registered", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unknownDeviceFailsAsDeleted() {
        FailureBean[] failure = new FailureBean[1];
        // From Java, the Kotlin block with a receiver is a one-argument function that returns
        // Unit. The one-element array lets the lambda hand back the failure, and the assertion
        // passes only if the failure handler ran before shareDevice returned.
        HiSmartSdkKt.getDeviceService().shareDevice("no-such-device", "friend@example.com", callback -> {
            callback.failure(bean -> {
                failure[0] = bean;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        assertSame(FailureBean.DEVICE_HAS_BEEN_DELETED_ERROR, failure[0]);
    }
}
