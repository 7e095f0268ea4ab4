/*
 * Opens ChangeRoomNameActivity from a SmartPathEntity, using the route string from getPath.
 * goActivity casts the entity's context and intent, points the Intent at this activity, and either
 * starts it or starts it for a result with the entity's request code, then may apply enter and
 * exit animations.
 */
package com.smart.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pers.victor.smartgo.SmartPathEntity;
import pers.victor.smartgo.SmartPathInjector;

public class ChangeRoomNameActivity_SmartPath implements SmartPathInjector {
    @Override
    public String getPath() {
        return " ChangeRoomNameActivity";
    }

    @Override
    public void goActivity(SmartPathEntity path) {
        // Both casts throw ClassCastException if the entity holds other types, so the entity must
        // carry an Android Context and Intent.
        Context context = ((Context) path.context);
        Intent intent = ((Intent) path.intent);
        intent.setClass(context, ChangeRoomNameActivity.class);
        if (path.isForResult) {
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, path.requestCode);
            else
                throw new IllegalArgumentException( "非Activity的Context，不能startActivityForResult");
        } else
            context.startActivity(intent);

        if (path.isTransition) {
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(path.enterAnim, path.exitAnim);
            else
                throw new IllegalArgumentException("非Activity的Context，不能overridePendingTransition");
        }
    }
}
