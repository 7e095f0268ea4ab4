/*
 * Route "Account_RegisterActivity" for RegisterActivity: Route.kt's goActivity picks the injector
 * whose getPath matches, and goActivity here points the caller's intent at the screen and starts
 * it.
 */
package com.smart.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pers.victor.smartgo.SmartPathEntity;
import pers.victor.smartgo.SmartPathInjector;

public class RegisterActivity_SmartPath implements SmartPathInjector {
    @Override
    public String getPath() {
        return "Account_RegisterActivity";
    }

    @Override
    public void goActivity(SmartPathEntity path) {
        Context context = ((Context) path.context);
        Intent intent = ((Intent) path.intent);
        // setClass only sets the target, so extras already on the intent reach RegisterActivity.
        intent.setClass(context, RegisterActivity.class);
        // Starting for a result and overriding the transition each need an Activity; with a
        // non-Activity Context, such as the application, an IllegalArgumentException is thrown
        // instead.
        if (path.isForResult) {
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, path.requestCode);
            else
                throw new IllegalArgumentException( "非Activity的Context，不能startActivityForResult");
        } else
            context.startActivity(intent);

        // Runs after the start call, the point at which overridePendingTransition applies the
        // animations to the screen just started.
        if (path.isTransition) {
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(path.enterAnim, path.exitAnim);
            else
                throw new IllegalArgumentException("非Activity的Context，不能overridePendingTransition");
        }
    }
}
