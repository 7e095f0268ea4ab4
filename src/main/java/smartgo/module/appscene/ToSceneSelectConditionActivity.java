/*
 * Starts SceneSelectConditionActivity through SmartGo. This builder adds no extras; it only picks
 * the screen and an optional request code.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.SceneSelectConditionActivity;

public final class ToSceneSelectConditionActivity {

    public void go() {
        SmartGo.go(SceneSelectConditionActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(SceneSelectConditionActivity.class, requestCode);
    }
}
