/*
 * Starts RepeatActivity through SmartGo, with or without a request code, then clears the pending
 * state.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.RepeatActivity;

public final class ToRepeatActivity {

    public void go() {
        SmartGo.go(RepeatActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(RepeatActivity.class, requestCode);
    }
}
