/*
 * Copies the extras url, title, tag and isUpdate from an intent into a WebviewActivity's fields.
 */
package com.smart.account.activity;

import android.content.Intent;

import pers.victor.smartgo.SmartGoInjector;

public class WebviewActivity_SmartGo implements SmartGoInjector {
    @Override
    public void inject(Object target, Object injectObj) {
        WebviewActivity activity = (WebviewActivity) target;
        // Values come from the given intent, or from the one that started the screen.
        Intent intent = injectObj instanceof Intent ? (Intent) injectObj : activity.getIntent();
        // String fields change only when their extra is present, so a missing key keeps the
        // field's current value; the two booleans get the same effect by passing that value as the
        // default.
        if (intent.hasExtra("url"))
            activity.url = intent.getStringExtra("url");
        if (intent.hasExtra("title"))
            activity.title = intent.getStringExtra("title");
        activity.tag = intent.getBooleanExtra("tag", activity.tag);
        activity.isUpdate = intent.getBooleanExtra("isUpdate", activity.isUpdate);
    }
}
