package com.smart.international2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.smart.international2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "zhongxing_eu_rel";
    public static final int VERSION_CODE = 23032201;
    public static final String VERSION_NAME = "1.0.4";
    public static final String LocaleCountry = "EU";
    public static final String res_logo = "icon_logo_hismart_living";
    public static final String jhl_app_name = "Smart-Living";
    public static final String jhl_app_name_sub = "Smart-Living";
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";
    public static final String apple_store_link = "example-app/id0000000000?mt=8";
    public static final String ENV = "Release";
}
