package dramelor.module.appscene;

import com.smart.scene.activity.SceneSelectConditionActivity;

public final class ToSceneSelectConditionActivity {

    public void go() {
        DrameLor.go(SceneSelectConditionActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(SceneSelectConditionActivity.class, requestCode);
    }
}
