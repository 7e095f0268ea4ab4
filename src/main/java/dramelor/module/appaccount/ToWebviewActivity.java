package dramelor.module.appaccount;

import com.smart.account.activity.WebviewActivity;

public final class ToWebviewActivity {

    public ToWebviewActivity setUrl(String url) {
        DrameLor.intent.putExtra("url", url);
        return this;
    }

    public ToWebviewActivity setTitle(String title) {
        DrameLor.intent.putExtra("title", title);
        return this;
    }

    public ToWebviewActivity setTag(boolean tag) {
        DrameLor.intent.putExtra("tag", tag);
        return this;
    }

    public ToWebviewActivity setIsUpdate(boolean isUpdate) {
        DrameLor.intent.putExtra("isUpdate", isUpdate);
        return this;
    }

    public void go() {
        DrameLor.go(WebviewActivity.class);
    }

    public void go(int requestCode) {
        DrameLor.go(WebviewActivity.class, requestCode);
    }
}
