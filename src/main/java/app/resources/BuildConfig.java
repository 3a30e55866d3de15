package app.resources;

/**
 * 编译期常量
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "org.almenex.hvfp.base";

    public static final String VERSION_STATUS_RELEASE = "VERSION_STATUS_RELEASE";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    /**
     * API Host基址
     */
    public static final String API_BASE_URL = "https://api.shop.example";

    /* 协议相关地址 */
    public static final String USER_AGREEMENT_URL = "https://app.shop.example/user_agreement.html";
    public static final String PRIVACY_POLICY_URL = "https://app.shop.example/privacy_policy.html";
    public static final String REALNAME_AGREEMENT_URL = "https://app.shop.example/realname_agreement.html";
    public static final String INFO_SHARE_URL = "https://app.shop.example/info_share.html";
    public static final String LOGOFF_AGREEMENT_URL = "https://app.shop.example/logoff_agreement.html";

}
