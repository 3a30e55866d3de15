// Stands in for Tencent Bugly's CrashReport (native + crash-report service): no-op.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Every method here is empty, so Bugly crash reporting never starts.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setAppChannel(Context context, String channel) {
    }

    public static void setAppVersion(Context context, String version) {
    }

    public static void setAppPackage(Context context, String packageName) {
    }

    public static void setDeviceModel(Context context, String model) {
    }
}
