/*
 * Builds the IM kit's log options, sending verbose logs to a folder under an SDK root directory
 * that is worked out once and cached; logOption calls getIMKitRootPath, which builds on
 * getNimSDKRootPath.
 */
package com.netease.yunxin.kit.corekit.im

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.netease.yunxin.kit.corekit.XKitInitOptions
import com.netease.yunxin.kit.corekit.XKitLogLevel
import com.netease.yunxin.kit.corekit.XKitLogOptions
import java.io.File

/**
 *  IM Kit init options.
 */
class IMKitInitOptions : XKitInitOptions {

    /**
     * Set on the first getNimSDKRootPath call and reused afterwards, so later storage changes are
     * not seen.
     */
    private var nimRootPath: String? = null

    @SuppressLint("UsingALog")
    fun getIMKitRootPath(context: Context): String {
        // For a root of /ext/nim this yields /ext/nim/extra_log/imkit_log/, with a trailing slash.
        val imKitPath = "${getNimSDKRootPath(context)}/extra_log/imkit_log/"
        Log.i("imkit_log", "imkit_log root path: $imKitPath")
        return imKitPath
    }

    @SuppressLint("UsingALog")
    fun getNimSDKRootPath(context: Context): String {
        if (nimRootPath == null) {
            val externalDir = context.getExternalFilesDir(null) ?: context.cacheDir
            var directory: File? = File(externalDir, "nim")
            directory.mkdirs()
            // A missing or unwritable directory becomes null, so the nim folder under internal
            // files storage is used instead.
            directory = directory.run { if (!this.exists() || !this.canWrite()) null else this }
            nimRootPath = directory?.absolutePath ?: File(
                context.filesDir ?: context.cacheDir,
                "nim"
            ).absolutePath
            Log.i("imkit_log", "nim sdk root path: $nimRootPath")
        }
        return nimRootPath!!
    }

    override fun logOption(context: Context): XKitLogOptions {
        return XKitLogOptions.Builder().level(XKitLogLevel.VERBOSE)
            .path(getIMKitRootPath(context)).build()
    }
}
