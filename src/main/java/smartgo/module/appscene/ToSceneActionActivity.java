/*
 * Hands SceneActionActivity to SmartGo.go, which starts it with the pending Intent and then clears
 * that state.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.SceneActionActivity;

public final class ToSceneActionActivity {

    public void go() {
        SmartGo.go(SceneActionActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(SceneActionActivity.class, requestCode);
    }
}
