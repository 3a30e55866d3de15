// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): SDK init options.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean disableAwake;
}
