package dramelor.module.appscene;

import com.smart.scene.activity.SceneActionActivity;

public final class ToSceneActionActivity {

    public void go() {
        DrameLor.go(SceneActionActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(SceneActionActivity.class, requestCode);
    }
}
