/*
 * Starts ShareAppActivity from a SmartPathEntity. getPath returns the route string; goActivity
 * targets the entity's Intent at this class, launches it plainly or for a result, and then may
 * override the transition with enterAnim and exitAnim.
 */
package com.smart.international2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pers.victor.smartgo.SmartPathEntity;
import pers.victor.smartgo.SmartPathInjector;

public class ShareAppActivity_SmartPath implements SmartPathInjector {
    @Override
    public String getPath() {
        return "App_ShareAppActivity";
    }

    @Override
    public void goActivity(SmartPathEntity path) {
        Context context = ((Context) path.context);
        Intent intent = ((Intent) path.intent);
        intent.setClass(context, ShareAppActivity.class);
        // For-result launches need an Activity context and report back under path.requestCode;
        // other contexts throw before anything starts.
        if (path.isForResult) {
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, path.requestCode);
            else
                throw new IllegalArgumentException( "非Activity的Context，不能startActivityForResult");
        } else
            context.startActivity(intent);

        // Placed after the launch so the override applies to this transition.
        if (path.isTransition) {
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(path.enterAnim, path.exitAnim);
            else
                throw new IllegalArgumentException("非Activity的Context，不能overridePendingTransition");
        }
    }
}
