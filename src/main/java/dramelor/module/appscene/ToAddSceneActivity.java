package dramelor.module.appscene;

import com.smart.scene.activity.AddSceneActivity;

public final class ToAddSceneActivity {

    public void go() {
        DrameLor.go(AddSceneActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(AddSceneActivity.class, requestCode);
    }
}
