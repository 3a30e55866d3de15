/*
 * Uploads a list of media items in parallel and replaces each item's mediaUrl with the returned
 * URL, logging failures rather than rethrowing them.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.MediaInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger
import app.storage.PreferenceUtils

suspend fun CoroutineScope.uploadImage1(rout: List<MediaInfoEntity>) {
    // Falls back to 0 when no user id is stored.
    val userid = PreferenceUtils.getInt("userid", 0)
    try {
        // Upload every item concurrently, then write each returned URL back by position
        val deferredResults = rout.map { models ->
            async {
                uploadResults1(models, userid)
            }
        }
        // If any upload throws, awaitAll throws here and the catch below runs, so no item is
        // updated.
        val results = deferredResults.awaitAll()

        // Results keep the input order, so each index points at the matching item in rout.
        results.forEachIndexed { index, result ->
            result.onSuccess { newUrl ->
                rout[index].mediaUrl = newUrl
            }.onFailure { error ->
                Logger.e("ImageUpload", "Upload failed: ${error.message}")
            }
        }
    } catch (e: Exception) {
        Logger.e("ImageUpload", "Upload failed: ${e.message}")
    }
}
