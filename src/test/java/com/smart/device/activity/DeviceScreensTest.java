/*
 * Robolectric checks of two device screens. ShareManageActivity places its content in the base
 * frame. ShowMainSwitchActivity highlights the row named by the switch extra and returns the
 * tapped row as its result.
 */
package com.smart.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    /**
     * Opaque ARGB text colours that the chosen and unchosen rows are compared with.
     */
    private static final int RED = 0xFFE53935;
    private static final int WHITE = 0xFFE0E0E0;

    private static int color(ShowMainSwitchActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void shareManageShowsItsLayout() {
        ShareManageActivity screen = Robolectric.buildActivity(ShareManageActivity.class).setup().get();
        ViewGroup content = screen.findViewById(com.smart.base.R.id.fl_base_content);
        // The first child of the base content frame must be a TextView with this text.
        assertEquals("Share Management", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void chosenRowIsRedAndTappingARowReturnsIt() {
        // On marks the on row red. Tapping the off row then finishes the screen with result code
        // 11 and switch set to Off.
        Intent intent = new Intent().putExtra("switch", "On");
        ShowMainSwitchActivity screen = Robolectric.buildActivity(ShowMainSwitchActivity.class, intent).setup().get();
        assertEquals(RED, color(screen, R.id.tv_show_switch_on));
        assertEquals(WHITE, color(screen, R.id.tv_show_switch_off));

        screen.findViewById(R.id.ll_show_switch_off).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(11, shadow.getResultCode());
        assertEquals("Off", shadow.getResultIntent().getStringExtra("switch"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingExtraSelectsOff() {
        // Without a switch extra, the off row is the highlighted one.
        ShowMainSwitchActivity screen = Robolectric.buildActivity(ShowMainSwitchActivity.class).setup().get();
        assertEquals(WHITE, color(screen, R.id.tv_show_switch_on));
        assertEquals(RED, color(screen, R.id.tv_show_switch_off));
    }
}
