package app.chat.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The NetEase IM app key, read from the manifest's meta-data "com.netease.nim.appKey"; empty when
 * the manifest has none.
 */
object AppKeyProvider {
    private const val APP_KEY = "com.netease.nim.appKey"

    @JvmStatic
    fun getAppKey(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(APP_KEY) ?: ""
    }
}
