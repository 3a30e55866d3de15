/*
 * Compares the version code sent by the server with the installed app's long version code. If the
 * server's code is higher, it starts an APK download through the appupdate DownloadManager. The
 * caller's listener receives download progress. checkUpdate is the entry point and startDownload
 * builds and starts the manager. When no update is needed the listener is called once with 3.
 */
package com.media.hvfp.mall.widget

import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import com.azhon.appupdate.manager.DownloadManager
import com.media.mall.R
import com.media.hvfp.mall.entity.AppUpdateEntity
import com.azhon.appupdate.listener.OnUpdateCallback
import logging.Logger
import org.almenex.hvfp.base.ext.AppInfoUtils

object AppUpdateChecker {

    fun checkUpdate(
        context: FragmentActivity,
        appUpdateEntity: AppUpdateEntity,
        listener: (progress: Int) -> Unit,
    ) {
        val versionCode = PackageInfoCompat.getLongVersionCode(
            AppInfoUtils.getBaseApp().packageManager.getPackageInfo(AppInfoUtils.getBaseApp().packageName,
                0))
        Logger.log("checkApkUpdate",
            "${appUpdateEntity.versionCode}--->appVersionCode:${
                PackageInfoCompat.getLongVersionCode(AppInfoUtils.getBaseApp().packageManager.getPackageInfo(
                    AppInfoUtils.getBaseApp().packageName, 0))
            }-----versionCode:${versionCode}")
        // The update runs only when the server code is strictly greater, e.g. server 12 against
        // installed 11 downloads; an equal or lower code takes the else branch.
        if (appUpdateEntity.versionCode.toLong() > PackageInfoCompat.getLongVersionCode(AppInfoUtils.getBaseApp().packageManager.getPackageInfo(
                AppInfoUtils.getBaseApp().packageName, 0))) {
            startDownload(
                context, appUpdateEntity, listener)
        } else {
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

        // Only URLs ending in "apk" are downloaded; any other URL returns without calling the
        // listener.
        if (entity.apkUrl.endsWith("apk")) {
            // The file name is the text after the last '/', e.g. ".../files/app.apk" gives
            // "app.apk"; with no '/' lastIndexOf is -1 and the whole URL is used.
            val apkName: String = entity.apkUrl.substring(entity.apkUrl.lastIndexOf("/") + 1)
            val manager = DownloadManager.Builder(activity)
                .apkUrl(entity.apkUrl).apkName(apkName) // 文件的保存名称
                .smallIcon(R.mipmap.ic_launcher)
                .apkVersionCode(entity.versionCode).apkVersionName(entity.versionName)
                .apkSize(entity.apkSize)
                .apkDescription(entity.description).enableLog(false)
                .jumpInstallPage(true)
                .forcedUpgrade(entity.isForceUpdate)
                .onDownloadListener(object : OnUpdateCallback {
                    // Each progress value from the manager is forwarded unchanged to the listener
                    // given to checkUpdate.
                    override fun onResult(progress: Int) {
                        listener(progress)
                    }
                })
                .build()
            manager.download()
        }
    }
}
