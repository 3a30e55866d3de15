/*
 * Uploads a local media file to OSS under a user-scoped, timestamped path and returns the upload
 * result.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.widget.oss.OSSHelper
import kotlin.random.Random

internal suspend fun uploadMedia(media: String, userId: Int): Result<String> {
    try {
        val ext = media.substringAfterLast(".", "").lowercase()
        val time = System.currentTimeMillis().toString().plus("-${Random.nextInt(100000, 1000000)}")
        // User 7 and photo.JPG give user/7/mall/image/image-<millis>-<six digits>.jpg; a name with
        // no dot gets an empty extension.
        val path = "user/$userId/mall/image/image-$time.$ext"

        val manager = OSSHelper.ossManager
        manager?.let {
            return OSSHelper.uploadFile(path, media)
        } ?: run {
            return Result.failure(IllegalStateException("OSS Server is null"))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return Result.failure(IllegalStateException("OSS Server is null"))
    }
}
