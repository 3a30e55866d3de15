// Stands in for AliyunPlayer's global settings (native player + licence): settings are kept, nothing is cached.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    static boolean localCacheEnabled;
    static String localCacheDir;
    static boolean httpDnsEnabled;
    static boolean enhancedHttpDnsEnabled;

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        localCacheEnabled = enable;
        AliPlayerGlobalSettings.localCacheDir = localCacheDir;
    }

    /**
     * Empty here, so the expiry and capacity limits are dropped; the SDK uses them to clear old
     * cache files.
     */
    public static void setCacheFileClearConfig(long expireMin, long maxCapacityMB, long freeStorageMB) {
    }

    public static void enableHttpDns(boolean enable) { httpDnsEnabled = enable; }

    public static void enableEnhancedHttpDns(boolean enable) { enhancedHttpDnsEnabled = enable; }

    public static void clearCaches() { }
}
