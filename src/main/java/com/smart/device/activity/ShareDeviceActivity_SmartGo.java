package com.smart.device.activity;

import android.content.Intent;

import pers.victor.smartgo.SmartGoInjector;

public class ShareDeviceActivity_SmartGo implements SmartGoInjector {
    @Override
    public void inject(Object target, Object injectObj) {
        ShareDeviceActivity activity = (ShareDeviceActivity) target;
        // Values come from the given intent, or from the one that started the screen.
        Intent intent = injectObj instanceof Intent ? (Intent) injectObj : activity.getIntent();
        // Without the extra deviceId keeps its value; a present null extra makes it null.
        if (intent.hasExtra("deviceId"))
            activity.deviceId = intent.getStringExtra("deviceId");
    }
}
