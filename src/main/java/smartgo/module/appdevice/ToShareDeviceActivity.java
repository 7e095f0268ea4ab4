/*
 * Puts the device id under the extra key deviceId on SmartGo's pending Intent, then hands
 * ShareDeviceActivity, with an optional request code, to SmartGo.go.
 */
package smartgo.module.appdevice;

import com.smart.device.activity.ShareDeviceActivity;

public final class ToShareDeviceActivity {

    public ToShareDeviceActivity setDeviceId(String deviceId) {
        SmartGo.intent.putExtra("deviceId", deviceId);
        return this;
    }

    public void go() {
        SmartGo.go(ShareDeviceActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(ShareDeviceActivity.class, requestCode);
    }
}
