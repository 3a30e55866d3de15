/*
 * Uploads the local items of a media list and then emits the full list to the view model's
 * mediaListFlow. Items whose URL contains "http" are kept as they are, and the rest are uploaded
 * concurrently in child coroutines of the receiver scope. If the first local item is an mp4, the
 * uploads are a cover, an optional video part, the remaining images and then the video itself;
 * otherwise every local item is uploaded as an image. The processing flag is raised before
 * uploading and cleared on every exit, and on cancellation or error durationFlow receives the
 * current time.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.widget.CacheUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger

private suspend fun CoroutineScope.uploadCoverAndVideo(
    viewModel: CommentVM,
    mediaInfo: List<MediaInfoEntity>
) {
    try {
        val remoteMedia = mutableListOf<MediaInfoEntity>()
        val localMedia = mutableListOf<MediaInfoEntity>()
        val deferred = mutableListOf<Deferred<String>>()
        for (media in mediaInfo) {
            // Remote items are not uploaded again and keep their current URL, type and sort
            // values.
            if (media.mediaUrl.contains("http")) {
                remoteMedia.add(media)
            } else {
                localMedia.add(media)
            }
        }
        viewModel.processing = true
        // With no local items, the remote list is emitted unchanged.
        if (localMedia.size > 0) {
            val media = localMedia.first()
            val mediaType = media.mediaType ?: ""
            // Only the first local item's type picks the branch, and a null type counts as empty,
            // so it goes to the image branch.
            if (mediaType.contains("mp4")) {
                // The cover and video names share one timestamp so the pair can be matched.
                val currentTime = System.currentTimeMillis()
                val videoName = "video-$currentTime"
                val coverName = "video-cover-$currentTime"

                val coverDeferred = async {
                    uploadCover(viewModel, coverName, media)
                }

                val media60m = CacheUtils.bytesToMegabytesRounded(media.mediaSize)
                // At 60 or less (for example 45.0) no part upload starts, videoFile stays null,
                // and the original local URL is passed to uploadVideoFile.
                val videoDeferred = if (media60m > 60.0) {
                    async {
                        uploadVideoPart(media, viewModel, videoName)
                    }
                } else {
                    null
                }
                // The first local item is the video, the rest are images
                val imageMedia = localMedia.drop(1)
                for (imageFile in imageMedia) {
                    Logger.i("imageUpload", imageFile.mediaUrl.toString())
                    val f = async {
                        uploadImageFile(viewModel, imageFile)
                    }
                    deferred.add(f)
                }

                // awaitAll rethrows the first failed image upload, which sends control to the
                // catch blocks before anything is emitted.
                val coverFile = coverDeferred.await()
                val ls = deferred.awaitAll()
                val videoFile = videoDeferred?.await()

                // A failed video upload is passed on to the error handling below
                val uploadFile = try {
                    uploadVideoFile(viewModel, videoName, videoFile ?: media.mediaUrl)
                } catch (e: Exception) {
                    throw e
                }
                Logger.i("Task", "Video uploaded to: $uploadFile")
                media.mediaCoverUrl = coverFile
                media.mediaUrl = uploadFile
                media.mediaType = "mp4"
                media.createTime = System.currentTimeMillis()
                // The video is inserted ahead of any remote items.
                remoteMedia.add(0, media)
                ls.forEachIndexed { index, string ->
                    Logger.i("forEachIndexed", "path:$string")
                    // Results come back in the order the deferreds were added, so index i matches
                    // imageMedia[i]. The type is the lowercased text after the first dot, so
                    // "photo.PNG" gives "png", and a string with no dot is lowercased whole.
                    imageMedia[index].mediaUrl = string
                    imageMedia[index].mediaType = string.substring(string.indexOf(".") + 1).lowercase()
                    imageMedia[index].createTime = System.currentTimeMillis()
                }
                remoteMedia.addAll(imageMedia)
                remoteMedia.forEachIndexed { index, item ->
                    Logger.i("remoteMedia", "remoteMedia:$remoteMedia")
                    // The sort order is 1-based across the combined list, so the video is always
                    // 1.
                    item.mediaSort = index + 1
                }
            } else {
                // The deferred list is still empty here because the video branch did not run.
                for (index in localMedia.indices) {
                    val imageName = localMedia[index]

                    Logger.i("imageUpload", imageName.mediaUrl.toString())
                    val f = async {
                        val imageFile = localMedia[index]
                        uploadImageFile(viewModel, imageFile)
                    }
                    deferred.add(f)
                }
                val ls = deferred.awaitAll()
                ls.forEachIndexed { index, string ->
                    localMedia[index].mediaUrl = string
                    localMedia[index].mediaType = string.substring(string.indexOf(".") + 1).lowercase()
                    localMedia[index].createTime = System.currentTimeMillis()
                    // Local items are numbered after the remote items, which keep their mediaSort.
                    localMedia[index].mediaSort = remoteMedia.size + index + 1
                }
                remoteMedia.addAll(localMedia)
            }
        }
        viewModel.mediaListFlow.emit(remoteMedia)
    } catch (e: CancellationException) {
        Logger.i("Task", "Task was cancelled: ${e.message}")
        // The check stops durationFlow from firing when processing was never raised.
        if (viewModel.processing == true) {
            viewModel.processing = false
            viewModel.durationFlow.emit(System.currentTimeMillis())
        }
    } catch (e: Exception) {
        if (viewModel.processing == true) {
            viewModel.processing = false
            viewModel.durationFlow.emit(System.currentTimeMillis())
        }
        Logger.i("Task", "Error occurred: ${e.message}")
    } finally {
        // This runs after a successful emit as well, so the flag is always false when the function
        // returns.
        viewModel.processing = false
    }
}
