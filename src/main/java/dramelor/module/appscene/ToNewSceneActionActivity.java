package dramelor.module.appscene;

import com.smart.scene.activity.NewSceneActionActivity;

public final class ToNewSceneActionActivity {

    public void go() {
        DrameLor.go(NewSceneActionActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(NewSceneActionActivity.class, requestCode);
    }
}
