/*
 * Puts the url, title, tag and isUpdate extras on SmartGo's shared Intent and starts
 * WebviewActivity, so these key strings must match the ones the screen reads. go(requestCode)
 * needs an Activity context, or SmartGo throws IllegalArgumentException.
 */
package smartgo.module.appaccount;

import com.smart.account.activity.WebviewActivity;

public final class ToWebviewActivity {

    public ToWebviewActivity setUrl(String url) {
        SmartGo.intent.putExtra("url", url);
        return this;
    }

    public ToWebviewActivity setTitle(String title) {
        SmartGo.intent.putExtra("title", title);
        return this;
    }

    public ToWebviewActivity setTag(boolean tag) {
        SmartGo.intent.putExtra("tag", tag);
        return this;
    }

    public ToWebviewActivity setIsUpdate(boolean isUpdate) {
        SmartGo.intent.putExtra("isUpdate", isUpdate);
        return this;
    }

    public void go() {
        SmartGo.go(WebviewActivity.class);
    }

    public void go(int requestCode) {
        SmartGo.go(WebviewActivity.class, requestCode);
    }
}
