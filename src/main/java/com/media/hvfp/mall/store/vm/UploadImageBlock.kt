/*
 * Uploads a local image to OSS under a per-user, time-stamped name, emitting the result into the
 * view model's uploadedImageFlow on success and only logging failures.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.widget.oss.OSSHelper
import logging.Logger
import app.storage.PreferenceUtils

private suspend fun uploadImageBlock(paths: String, vm: GoodsAfterSaleVM) {
    // Returns silently when no OSS manager is set.
    if (OSSHelper.ossManager == null) return

    val uid =
        PreferenceUtils.getInt("userid", 0)

    // 获取后缀：用indexOf 不加1则带.
    val format = paths.substring(paths.lastIndexOf(".") + 1).lowercase()

    // 唯一id 后前面加时间
    val timeName = System.currentTimeMillis()
    val sessionId = "goods-sales-$timeName"

    // 拼接图片名字
    val ossFileName = "user/$uid/mall/image/$sessionId.$format"

    // Example: path a/b.JPG at time 1700 gives user/<uid>/mall/image/goods-sales-1700.jpg; a path
    // with no dot uses the whole lowercased path as its suffix.
    Logger.d("goods after sales", "fileName：$ossFileName")

    try {
        val result = if (OSSHelper.ossManager != null) {
            OSSHelper.uploadFileSuspend(ossFileName, paths)
        } else {
            kotlin.Result.failure(IllegalStateException("OSS Server is null"))
        }

        result.onSuccess {
            vm.uploadedImageFlow.emit(it)
        }

        result.onFailure {
            Logger.d("ImageUpload", "Upload failed: ${it.message}")
        }

    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        e.printStackTrace()
    }
}
