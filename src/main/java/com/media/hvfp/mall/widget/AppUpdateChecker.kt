package com.media.hvfp.mall.widget

import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import com.azhon.appupdate.manager.DownloadManager
import com.media.mall.R
import com.media.hvfp.mall.entity.AppUpdateEntity
import listener.OnUpdateCallback
import logging.Logger2
import org.almenex.hvfp.base.ext.AppInfoUtils

object AppUpdateChecker {

    fun checkUpdate(
        context: FragmentActivity,
        appUpdateEntity: AppUpdateEntity,
        listener: (progress: Int) -> Unit,
    ) {
        // Compares the installed long version code with the server's versionCode.
        val versionCode = PackageInfoCompat.getLongVersionCode(
            AppInfoUtils.getBaseApp().packageManager.getPackageInfo(AppInfoUtils.getBaseApp().packageName,
                0))
        Logger2.log("checkApkUpdate",
            "${appUpdateEntity.versionCode}--->appVersionCode:${
                PackageInfoCompat.getLongVersionCode(AppInfoUtils.getBaseApp().packageManager.getPackageInfo(
                    AppInfoUtils.getBaseApp().packageName, 0))
            }-----versionCode:${versionCode}")
        // Only a strictly higher server version starts a download.
        if (appUpdateEntity.versionCode.toLong() > PackageInfoCompat.getLongVersionCode(AppInfoUtils.getBaseApp().packageManager.getPackageInfo(
                AppInfoUtils.getBaseApp().packageName, 0))) {
            startDownload(
                context, appUpdateEntity, listener)
        } else {
            // Reports 3 to the listener when no newer version is available.
            listener(3)
        }
    }

    /**
     * 下载新版本安装包
     */
    fun startDownload(
        activity: FragmentActivity, entity: AppUpdateEntity,
        listener: (progress: Int) -> Unit,
    ) {

        // URLs not ending in "apk" are ignored and the listener is never called.
        if (entity.apkUrl.endsWith("apk")) {
            // The file name is the part after the last slash, e.g. ".../app-1.2.apk" gives
            // "app-1.2.apk".
            val apkName: String = entity.apkUrl.substring(entity.apkUrl.lastIndexOf("/") + 1)
            val manager = DownloadManager.ILil_2(activity)
                .Ilil(entity.apkUrl).I1I(apkName) // 文件的保存名称
                .iI丨1LI(R.mipmap.ic_launcher)
                .l丨Li1LL(entity.versionCode).iI丨LLL1(entity.versionName)
                .I丨L(entity.apkSize)
                .IL1Iii(entity.description).lIi丨I(false)
                .L11丨(true)
                .IL丨丨l(entity.isForceUpdate)
                .l丨liiI1(object : OnUpdateCallback {
                    // Download progress is forwarded unchanged to the caller.
                    override fun onResult(progress: Int) {
                        listener(progress)
                    }
                })
                .I丨iL()
            manager.download()
        }
    }
}
