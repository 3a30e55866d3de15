/*
 * Compresses picked images with Luban for the picture selector. onStartCompress loads the source
 * URIs, names each output through buildCompressFileName, and hands results to CompressCallback.
 * CompressCallback reports each source to the picker's key/value listener, paired with the
 * compressed file's absolute path on success or with null on failure.
 */
package picker

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.Luban
import java.io.File

object ImageCompressEngine : CompressFileEngine {


    @JvmStatic
    fun buildCompressFileName(originalPath: String): String {
        // Takes everything from the first dot of the file name, so "a.b.png" gives ".b.png"; a
        // name with no dot gets ".jpg".
        val fileName = originalPath.substringAfterLast('/')
        val ext = fileName.indexOf(".").let {
            if (it != -1) {
                fileName.substring(it)
            } else {
                ".jpg"
            }
        }
        // The output name is the "CMP_"-prefixed name from DateUtils followed by the original
        // extension, so "IMG_1.png" keeps ".png".
        return DateUtils.getCreateFileName("CMP_").plus(ext)
    }

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?,
    ) {
        // ignoreBy(100) sets the size under which Luban leaves a source uncompressed; the rename
        // listener receives the source path Luban passes in.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener {
                return@setRenameListener buildCompressFileName(it)
            }
            .setCompressListener(CompressCallback(call))
            .launch()
    }

    class CompressCallback(
        private val listener: OnKeyValueResultCallbackListener?,
    ) : OnNewCompressListener {
        override fun onStart() {
        }

        override fun onSuccess(source: String, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
        }

        override fun onError(source: String, e: Throwable) {
            // A null value tells the listener this source has no compressed file; a null listener
            // makes both callbacks do nothing.
            listener?.onCallback(source, null)
        }
    }
}
