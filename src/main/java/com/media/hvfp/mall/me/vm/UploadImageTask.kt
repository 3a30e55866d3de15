/*
 * Uploads a local image to object storage under a path built from the stored user id and the
 * file's extension. On success it replaces the entity's mediaPath with the returned URL and emits
 * the entity through the view model's uploadedImage. On failure it only logs or prints, and emits
 * nothing.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import logging.Logger
import app.storage.PreferenceUtils
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.widget.oss.OSSHelper

internal suspend fun uploadImageTask(
    entity: LocalMultiMediaEntity,
    vm: AddAnthologyVM
) {
    if (OSSHelper.ossManager == null) return

    // A missing user id falls back to 0, so the path becomes user/0/....
    val uuid = PreferenceUtils.getInt("userid", 0)

    // Takes the lowercased text after the last dot, so "a/b.JPG" gives "jpg". With no dot,
    // lastIndexOf is -1, so the whole path is used.
    val fileExtension = entity.mediaPath.substring(entity.mediaPath.lastIndexOf(".") + 1).lowercase()
    val imageName = "anthology-cover-" + System.currentTimeMillis()
    val fileName = "user/$uuid/subject/image/$imageName.$fileExtension"
    Logger.d("VideoCover", "fileName：$fileName")
    val uploadResult = try {
        if (OSSHelper.ossManager != null) {
            OSSHelper.uploadFile(fileName, entity.mediaPath)
        } else {
            Result.failure(IllegalStateException("OSS Server is null"))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    try {
        if (uploadResult.isSuccess) {

            val url = uploadResult.getOrThrow()
            // The entity is changed in place, so the emitted object carries the URL instead of the
            // local path.
            entity.mediaPath = url
            vm.uploadedImage.emit(entity)
        } else {
            val error = uploadResult.exceptionOrNull()
            Logger.d("ImageUpload", "Upload failed: ${error?.message}")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
