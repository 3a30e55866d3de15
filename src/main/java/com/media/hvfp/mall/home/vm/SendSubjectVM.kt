package com.media.hvfp.mall.home.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.widget.oss.OSSHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2 as Logger
import app.storage2.PreferenceUtils
import java.util.Locale

class SendSubjectVM : BaseViewModel() {
    val uploadedImages = MutableSharedFlow<List<LocalMultiMediaEntity>>()

    private fun uploadImageConcurrently(list: List<LocalMultiMediaEntity>) {
        viewModelScope.launch {
            val uploadedList = mutableListOf<LocalMultiMediaEntity>()
            val needUpload = mutableListOf<LocalMultiMediaEntity>()
            val userId = PreferenceUtils.getInt("userid", 0)
            list.forEach { file ->
                if (file.mediaPath.contains("http")) {
                    uploadedList.add(file)
                } else {
                    needUpload.add(file)
                }
            }
            // With nothing to upload, the already-uploaded entries are emitted as they are and no
            // upload starts.
            if (needUpload.isEmpty()) {
                withContext(Dispatchers.IO) {
                    uploadedImages.emit(uploadedList)
                }
                return@launch
            }
            try {
                // Uploads run concurrently, and awaitAll returns results in needUpload order,
                // which the index lookup below relies on.
                val uploadResults = needUpload.map { media ->
                    async {
                        val postfixFormat =
                            media.mediaPath.substringAfterLast(".", "").lowercase(Locale.ROOT)
                        val newFileName =
                            "user/$userId/subject/image/image-${System.currentTimeMillis()}.$postfixFormat"
                        try {
                            if (OSSHelper.ossManager != null) {
                                OSSHelper.uploadFileSuspend(newFileName, media.mediaPath)
                            } else {
                                Result.failure<String>(IllegalStateException("OSS Server is null"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.failure<String>(IllegalStateException("OSS Server is null"))
                        }
                    }
                }.awaitAll()
                // A failed upload keeps its local path and is still emitted with the others; the
                // failure is only logged.
                uploadResults.forEachIndexed { index, result ->
                    result.getOrNull()?.let { imageUrl ->
                        needUpload[index].mediaPath = imageUrl
                    }
                    result.exceptionOrNull()?.let { e ->
                        Logger.e("ImageUpload", "Upload failed: ${e.message}")
                    }
                }
                // Already-uploaded entries come first, then the newly uploaded ones, so a mixed
                // input list does not keep its original order.
                uploadedList.addAll(needUpload)
                uploadedImages.emit(uploadedList)
            } catch (e: Exception) {
                Logger.e("ImageUpload", "Upload failed: ${e.message}")
            }
        }
    }
}
