/*
 * Checks the SmartGo builder for the scene screens. SmartGo.from takes a context. setAnim and
 * addFlags are optional settings, then a to*Activity call picks the screen. go() starts it
 * plainly, and go(requestCode) starts it for a result. The tests read each start back from the
 * shadow of one MainActivity, and they expect a for-result start from an Application to throw
 * IllegalArgumentException.
 */
package smartgo.module.appscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.smart.international2.activity.MainActivity;
import com.smart.scene.activity.AddSceneActivity;
import com.smart.scene.activity.NewSceneActionActivity;
import com.smart.scene.activity.NewSceneSelectConditionActivity;
import com.smart.scene.activity.RepeatActivity;
import com.smart.scene.activity.SceneActionActivity;
import com.smart.scene.activity.SceneSelectConditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneNavigatorTest {

    @Test
    public void navigatorsOpenTheirScreensWithFlagsAndTransition() {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(from);
        // Animation and flags are set before the target is picked and go() is called; the test
        // expects both on the started intent.
        SmartGo.from(from).setAnim(android.R.anim.fade_in, android.R.anim.fade_out)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toRepeatActivity().go();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(RepeatActivity.class.getName(), started.getComponent().getClassName());
        // Other flags may be set too, so only the CLEAR_TOP bit is masked out and checked.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        Robolectric.buildActivity(RepeatActivity.class, started).setup();

        // Each for-result screen gets a different request code from 1 to 5, so any code passed to
        // the wrong start fails the matching assertion.
        SmartGo.from(from).toSceneSelectConditionActivity().go(1);
        assertStartedForResult(shadow, SceneSelectConditionActivity.class, 1);
        SmartGo.from(from).toSceneActionActivity().go(2);
        assertStartedForResult(shadow, SceneActionActivity.class, 2);
        SmartGo.from(from).toAddSceneActivity().go(3);
        assertStartedForResult(shadow, AddSceneActivity.class, 3);
        SmartGo.from(from).toNewSceneSelectConditionActivity().go(4);
        assertStartedForResult(shadow, NewSceneSelectConditionActivity.class, 4);
        SmartGo.from(from).toNewSceneActionActivity().go(5);
        assertStartedForResult(shadow, NewSceneActionActivity.class, 5);
    }

    /**
     * Removes the next entry from the for-result queue; if nothing was started for a result,
     * result is null and the lines below throw NullPointerException.
     */
    private static void assertStartedForResult(ShadowActivity shadow, Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult result = shadow.getNextStartedActivityForResult();
        assertEquals(screen.getName(), result.intent.getComponent().getClassName());
        assertEquals(requestCode, result.requestCode);
    }

    @Test
    public void resultNeedsAnActivity() {
        // An Application has no result to return to, so go with a request code is expected to
        // throw here.
        assertThrows(IllegalArgumentException.class,
                () -> SmartGo.from(RuntimeEnvironment.getApplication()).toAddSceneActivity().go(1));
    }
}
