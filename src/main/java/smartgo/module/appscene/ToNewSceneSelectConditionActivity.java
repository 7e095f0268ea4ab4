/*
 * Ends the chain at NewSceneSelectConditionActivity. go(requestCode) works only from an Activity
 * context; otherwise SmartGo throws.
 */
package smartgo.module.appscene;

import com.smart.scene.activity.NewSceneSelectConditionActivity;

public final class ToNewSceneSelectConditionActivity {

    public void go() {
        SmartGo.go(NewSceneSelectConditionActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(NewSceneSelectConditionActivity.class, requestCode);
    }
}
