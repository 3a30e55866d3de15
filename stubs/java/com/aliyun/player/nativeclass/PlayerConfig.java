// Stands in for AliyunPlayer's PlayerConfig (native player + licence): the fields the app sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mEnableLocalCache;
    public int mNetworkRetryCount = 2;
    public int mNetworkTimeout = 15000;
    public int mEnableHttpDns;

    PlayerConfig copy() {
        PlayerConfig c = new PlayerConfig();
        c.mEnableLocalCache = mEnableLocalCache;
        c.mNetworkRetryCount = mNetworkRetryCount;
        c.mNetworkTimeout = mNetworkTimeout;
        c.mEnableHttpDns = mEnableHttpDns;
        return c;
    }

    public static PlayerConfig copyOf(PlayerConfig config) {
        return config == null ? new PlayerConfig() : config.copy();
    }
}
