/*
 * Starts the scene module's screens from static state shared by one chain at a time. from() keeps
 * the Context and a new Intent, the builders add to them, and a screen builder's go() ends here:
 * the activity starts, any animation pair is applied, then every field returns to its empty
 * default.
 */
package smartgo.module.appscene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pers.victor.smartgo.SmartGoInjector;

public final class SmartGo {
    private SmartGo() {
    }

    public static void inject(Object target) {
        inject(target, null);
    }

    /**
     * 值注入
     *
     * @param target    目标对象
     * @param injectObj 注入值来源
     */
    public static void inject(Object target, Object injectObj) {
        try {
            // Loads the class named after the target's canonical name plus _SmartGo; every failure
            // is caught and printed.
            Class<?> injectClass = Class.forName(target.getClass().getCanonicalName() + "_SmartGo");

            SmartGoInjector smartGoInjector = (SmartGoInjector) injectClass.newInstance();
            smartGoInjector.inject(target, injectObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Intent intent;
    static int enterAnim = -1;
    static int exitAnim = -1;
    private static Context context;


    public static ToActivity from(Context from) {
        context = from;
        intent = new Intent();
        return new ToActivity();
    }

    static void go(Class toClazz) {
        intent.setClass(context, toClazz);
        context.startActivity(intent);
        setTransition();
        reset();
    }

    static void go(Class toClazz, int requestCode) {
        intent.setClass(context, toClazz);
        if (context instanceof Activity) {
            ((Activity) (context)).startActivityForResult(intent, requestCode);
        } else {
            // Throwing here skips reset(), so the intent and context stay set until the next
            // from() replaces them.
            throw new IllegalArgumentException("非Activity的Context，不能startActivityForResult");
        }
        setTransition();
        reset();
    }


    private static void setTransition() {
        // A pair such as (-1, 5) is skipped, because both ids must be non-negative.
        if (enterAnim >= 0 && exitAnim >= 0) {
            if (context instanceof Activity) {
                ((Activity) (context)).overridePendingTransition(enterAnim, exitAnim);
            } else {
                throw new IllegalArgumentException("非Activity的Context，不能overridePendingTransition");
            }
        }
    }

    private static void reset() {
        intent = null;
        context = null;
        enterAnim = -1;
        exitAnim = -1;
    }

}
