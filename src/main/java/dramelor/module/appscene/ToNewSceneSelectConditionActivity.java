package dramelor.module.appscene;

import com.smart.scene.activity.NewSceneSelectConditionActivity;

public final class ToNewSceneSelectConditionActivity {

    public void go() {
        DrameLor.go(NewSceneSelectConditionActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(NewSceneSelectConditionActivity.class, requestCode);
    }
}
