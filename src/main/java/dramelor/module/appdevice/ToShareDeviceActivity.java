package dramelor.module.appdevice;

import com.smart.device.activity.ShareDeviceActivity;

public final class ToShareDeviceActivity {

    public ToShareDeviceActivity setDeviceId(String deviceId) {
        DrameLor.intent.putExtra("deviceId", deviceId);
        return this;
    }

    public void go() {
        DrameLor.go(ShareDeviceActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(ShareDeviceActivity.class, requestCode);
    }
}
