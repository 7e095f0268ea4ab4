/*
 * Ends a scene navigation chain by handing NewSceneActionActivity, and any request code, to
 * SmartGo.go.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.NewSceneActionActivity;

public final class ToNewSceneActionActivity {

    public void go() {
        SmartGo.go(NewSceneActionActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(NewSceneActionActivity.class, requestCode);
    }
}
