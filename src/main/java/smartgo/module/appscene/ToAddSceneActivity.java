/*
 * Final chain step: starts AddSceneActivity through SmartGo, with a request code when one is
 * given.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.AddSceneActivity;

public final class ToAddSceneActivity {

    public void go() {
        SmartGo.go(AddSceneActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(AddSceneActivity.class, requestCode);
    }
}
