/*
 * Fixed build settings exposed as static constants: application id, build type, distribution
 * channel, debug switch, API host, the web pages for the agreements and for sharing, and version
 * data. CHANNEL_NAME and CHANNEL hold the same text, and DEBUG is false while BUILD_TYPE is
 * "release".
 */
package com.media.mall;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.media.hvfp.mall";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL_NAME = "xiaomi";
    public static final boolean DEBUG = false;
    public static final String API_BASE_URL = "https://api.shop.example";
    public static final String PRIVACY_POLICY_URL = "https://app.shop.example/privacy_policy.html";
    public static final String USER_AGREEMENT_URL = "https://app.shop.example/user_agreement.html";
    public static final String REALNAME_AGREEMENT_URL = "https://app.shop.example/realname_agreement.html";
    public static final String LOGOFF_AGREEMENT_URL = "https://app.shop.example/logoff_agreement.html";
    public static final String CHANNEL = "xiaomi";
    public static final String SHARE_INFO_URL = "https://app.shop.example/info_share.html";
    public static final int VERSION_CODE = 110;
    public static final String VERSION_NAME = "1.1.0";
    public static final String VERSION_STATUS = "VERSION_STATUS_RELEASE";

}
