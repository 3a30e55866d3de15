package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.me.vm.emitQualifications
import com.media.hvfp.mall.me.vm.uploadMedia

import logging.Logger
import app.storage.PreferenceUtils
import com.media.hvfp.mall.entity.FlowQualificationsEvent
import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Uploads the local images of [list] concurrently, keeps entries that are already URLs,
 * and publishes the updated merchant info together with the resulting image URLs.
 */
internal suspend fun MerchantsSettleVM.uploadImageConcurrently(list: List<String>, info: MerchantInfoEntity) {
    coroutineScope {
        val succeed: MutableList<String> = ArrayList()
        val localPaths: MutableList<String> = ArrayList()
        // Falls back to 0 when no user id is stored.
        val userid = PreferenceUtils.getInt("userid", 0)
        // Entries containing "http" are already uploaded; the rest are local paths
        for (path in list) {
            if (path.contains("http")) {
                succeed.add(path)
            } else {
                localPaths.add(path)
            }
        }
        // With nothing local to upload, the existing URLs are published on the main thread.
        if (localPaths.isEmpty()) {
            withContext(Dispatchers.Main) {
                emitQualifications(this@uploadImageConcurrently, info, succeed)
            }
            return@coroutineScope
        }
        try {
            // Uploads run in parallel. Failed results are only logged, so succeed keeps the
            // existing URLs first, then the successful uploads in input order.
            val uploadResults = localPaths.map { path ->
                async { uploadMedia(path, userid) }
            }
            val results = uploadResults.awaitAll()
            results.forEach { result ->
                result.fold(
                    onSuccess = { url -> succeed.add(url) },
                    onFailure = { error ->
                        Logger.e("ImageUpload", "Upload failed: ${error.message}")
                    }
                )
            }
            info.licenseList?.let { licenses ->
                if (licenses.size > 0) {
                    // Only the first licence receives the URLs; a null or empty licence list is
                    // left unchanged.
                    licenses[0].licenseUrls = succeed
                }
            }
            //更新当前商户信息UI
            qualificationFlow.emit(FlowQualificationsEvent(info, succeed))
        } catch (e: Exception) {
            Logger.e("ImageUpload", "Upload failed: ${e.message}")
        }
    }
}
