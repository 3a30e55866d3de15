package app.chat.util

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions
import java.io.File

/**
 * Builds the IM SDK options: the app key and a storage root under the app's external files (or
 * internal files when there is no external storage).
 */
object NimSdkHelper {
    @JvmStatic
    fun buildOptions(context: Context, appKey: String): SDKOptions {
        val options = SDKOptions()
        options.appKey = appKey
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        options.sdkStorageRootPath = File(root, "nim").absolutePath
        return options
    }
}
