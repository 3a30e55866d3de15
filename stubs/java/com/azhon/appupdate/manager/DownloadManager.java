// Stands in for AppUpdate's (azhon) DownloadManager + Builder (network download + installer):
// keeps the configured update, download() fetches nothing and reports no progress.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.util.Log;

import com.azhon.appupdate.listener.OnUpdateCallback;

public class DownloadManager {
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Nothing beyond this log line happens: no dialog, notification or install step, and the
     * Builder's other settings, such as forcedUpgrade and jumpInstallPage, which the library acts
     * on, are never read.
     */
    public void download() {
        Log.i("DownloadManager", "update " + builder.apkVersionName + " from " + builder.apkUrl + " not downloaded (stand-in)");
    }

    public static class Builder {
        final Activity activity;
        String apkUrl = "";
        String apkName = "";
        int smallIcon;
        int apkVersionCode;
        String apkVersionName = "";
        String apkSize = "";
        String apkDescription = "";
        boolean enableLog;
        boolean jumpInstallPage;
        boolean forcedUpgrade;
        OnUpdateCallback onDownloadListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String url) { this.apkUrl = url; return this; }

        public Builder apkName(String name) { this.apkName = name; return this; }

        public Builder smallIcon(int icon) { this.smallIcon = icon; return this; }

        public Builder apkVersionCode(int code) { this.apkVersionCode = code; return this; }

        public Builder apkVersionName(String name) { this.apkVersionName = name; return this; }

        public Builder apkSize(String size) { this.apkSize = size; return this; }

        public Builder apkDescription(String description) { this.apkDescription = description; return this; }

        public Builder enableLog(boolean enable) { this.enableLog = enable; return this; }

        public Builder jumpInstallPage(boolean jump) { this.jumpInstallPage = jump; return this; }

        public Builder forcedUpgrade(boolean forced) { this.forcedUpgrade = forced; return this; }

        public Builder onDownloadListener(OnUpdateCallback listener) { this.onDownloadListener = listener; return this; }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
