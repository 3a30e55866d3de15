/*
 * Constant build settings: a library package name, the release build type, and debugging switched
 * off.
 */
package app.deeplink;

/**
 * DeeplinkDispatch 配置类
 */
public final class DeeplinkConfig {

    public static final String PACKAGE_NAME = "com.airbnb.android.deeplinkdispatch";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;
}
