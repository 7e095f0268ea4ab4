/*
 * Robolectric tests of the settings and personal info popups, and of PickerView. Each popup test
 * taps a row, idles the main looper and takes the application's latest popup. It then presses
 * controls and checks whether the popup closed, what PreferencesKt stores, which Intent started
 * and whether the screen finishes. The picker tests give a PickerView a 300 by 300 layout and feed
 * it synthetic touches.
 */
package com.smart.international2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.international2.R;
import com.zalmevik.baseutils.util.PreferencesKt;
import com.zalmevik.baseutils.view.PickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static PopupWindow open(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Running the looper's pending work lets any posted show call happen before the popup is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    /** Drags the temperature picker of the popup from its middle to toY. */
    private static void drag(PopupWindow popup, float toY) {
        PickerView picker = popup.getContentView().findViewById(R.id.pv_temperature_pop);
        // The picker gets an explicit 300 by 300 box, so its middle is at y 150 and the drag has a
        // known length.
        picker.layout(0, 0, 300, 300);
        touch(picker, 150, toY);
    }

    private static PickerView picker(List<String> data, String selected) {
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
        picker.setData(data);
        picker.setSelected(selected);
        picker.layout(0, 0, 300, 300);
        return picker;
    }

    /** Touches the picker down at downY, moves to upY and lifts there. */
    private static void touch(PickerView picker, float downY, float upY) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and x 150, and only y changes. Equal downY and upY
        // make a tap; unequal values make a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, downY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, upY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, upY, 0));
    }

    @Test
    public void temperatureUnitIsChosenInItsPopup() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView unit = settings.findViewById(R.id.tv_temperature);
        assertEquals("°C", unit.getText().toString());

        // Confirming without a drag keeps mode 0 and °C. Dragging 150 px down from the middle and
        // confirming stores 1 and °F.
        PopupWindow popup = open(settings, R.id.rl_temperature);
        click(popup, R.id.tv_confirm_temperature_pop);
        assertFalse(popup.isShowing());
        assertEquals(0, PreferencesKt.getTemperatureMode());
        assertEquals("°C", unit.getText().toString());

        popup = open(settings, R.id.rl_temperature);
        drag(popup, 300);
        click(popup, R.id.tv_confirm_temperature_pop);
        assertEquals(1, PreferencesKt.getTemperatureMode());
        assertEquals("°F", unit.getText().toString());

        // Dragging up and then closing changes nothing. The same drag, confirmed, brings back mode
        // 0 and °C.
        popup = open(settings, R.id.rl_temperature);
        drag(popup, 0);
        click(popup, R.id.iv_close_temperature_pop);
        assertFalse(popup.isShowing());
        assertEquals(1, PreferencesKt.getTemperatureMode());
        assertEquals("°F", unit.getText().toString());

        popup = open(settings, R.id.rl_temperature);
        drag(popup, 0);
        click(popup, R.id.tv_confirm_temperature_pop);
        assertEquals(0, PreferencesKt.getTemperatureMode());
        assertEquals("°C", unit.getText().toString());
    }

    @Test
    public void exitPopupClosesTheAppOrOnlyItself() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Cancel closes only the popup; exit closes it and finishes the settings screen.
        PopupWindow popup = open(settings, R.id.rl_exit);
        click(popup, R.id.tv_cancel);
        assertFalse(popup.isShowing());
        assertFalse(settings.isFinishing());

        popup = open(settings, R.id.rl_exit);
        click(popup, R.id.tv_exit);
        assertFalse(popup.isShowing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void avatarChoicesStartTheirIntents() {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PopupWindow popup = open(info, R.id.rl_avatar);
        click(popup, R.id.tv_take_photo);
        assertFalse(popup.isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivity().getAction());

        popup = open(info, R.id.rl_avatar);
        click(popup, R.id.tv_album);
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals("image/*", album.getType());

        popup = open(info, R.id.rl_avatar);
        click(popup, R.id.iv_cancel);
        assertFalse(popup.isShowing());
        // Each getNextStartedActivity call removes what it returns, so this null shows that the
        // cancel icon started nothing new.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void pickerReportsOnlyAnotherItemPickedByTapOrDrag() {
        List<String> picked = new ArrayList<>();
        // Data is a, b, c with b chosen. A tap at the middle reports nothing, a tap at the bottom
        // edge reports c, and a 200 px downward drag then reports a.
        PickerView picker = picker(Arrays.asList("a", "b", "c"), "b");
        picker.setOnSelectListener(text -> {
            picked.add(text);
            return kotlin.Unit.INSTANCE;
        });

        touch(picker, 150, 150);
        assertEquals(0, picked.size());
        touch(picker, 300, 300);
        assertEquals(Arrays.asList("c"), picked);
        touch(picker, 100, 300);
        assertEquals(Arrays.asList("c", "a"), picked);
        // A tap at the top edge and then a 150 px downward drag add no report, so the list stays
        // c, a.
        touch(picker, 0, 0);
        touch(picker, 150, 300);
        assertEquals(Arrays.asList("c", "a"), picked);
    }
}
