/*
 * Uploads one media file to OSS under a key built from userId, the current time and the file
 * extension. A missing ossManager or a thrown exception becomes Result.failure.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.widget.oss.OSSHelper
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/** 上传单个媒体到 OSS，出错时返回 Result.failure */
class UploadImageUploadResults(private val media: MediaInfoEntity, private val userId: Int) {
    suspend operator fun invoke(): Result<String>? {
        // A path with no dot gives an empty extension, so the key then ends in ".".
        val extension = media.mediaUrl.substringAfterLast(".", "").lowercase(Locale.ROOT)
        val ossObjectKey =
            "user/" + userId + "/" + "mall/comment-" + System.currentTimeMillis() + "." + extension
        return try {
            if (OSSHelper.ossManager != null) {
                OSSHelper.uploadFileSuspend(ossObjectKey, media.mediaUrl)
            } else {
                Result.failure(IllegalStateException("OSS Server is null"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
