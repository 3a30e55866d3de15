/*
 * Constant build settings: release build type, debugging off, the MMKV package name and a native
 * library name.
 */
package app.kv;

public final class KvConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String MMKV_PACKAGE = "com.tencent.mmkv";

    public static final String LIB_NAME = "StaticCpp";
}
