package dramelor.module.appscene;

import com.smart.scene.activity.RepeatActivity;

public final class ToRepeatActivity {

    public void go() {
        DrameLor.go(RepeatActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(RepeatActivity.class, requestCode);
    }
}
