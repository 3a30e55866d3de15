/*
 * Backs the subject posting and editing screens: each public method launches a coroutine in
 * viewModelScope, calls SendSubjectRepo or the OSS helper, and pushes the outcome to one of the
 * MutableSharedFlow fields the UI collects. Every repository call goes through the same pipeline:
 * ApiResult.Success is unwrapped to its data, ApiResult.Error is rethrown as ServerException, and
 * catch maps any failure through ThrowableMapper, logs it and reports it on resultState unless its
 * code is 401. The image methods first split media into remote paths and local files, upload only
 * the local ones, and then emit the merged list on uploadedImages.
 */
package com.media.hvfp.mall.home.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import app.storage.PreferenceUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.home.repo.SendSubjectRepo
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.hvfp.mall.widget.oss.UploadListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.UiState
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.withContext
import java.util.Locale

@HiltViewModel
class SendSubjectVM @Inject constructor(val repo: SendSubjectRepo) : BaseViewModel() {

    /**
     * Receives the page of recommended labels from getHotLabel. Like every flow here it is created
     * with no replay, so a value emitted while nothing collects is dropped; the UI has to collect
     * before calling the loader.
     */
    val hotLabels = MutableSharedFlow<PageEntity<LabelEntity>>()


    /**
     * Receives the label entity the server returns from addCustomTag.
     */
    val tagResult = MutableSharedFlow<LabelEntity>()


    /**
     * Creates a new subject; the server's integer result goes to resultCode and failures go to
     * resultState.
     */
    fun submitSubject(subject: SubmitSubjectEntity) {
        viewModelScope.launch {
            repo.addSubject(subject).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                // A 401 is only logged here; every other code is surfaced to the UI as
                // UiState.Error.
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                resultCode.emit(it)
            }
        }
    }

    /**
     * Uploads local images straight to OSS with one async task per file, then emits the full list
     * on uploadedImages. Files whose upload fails keep their local path and are still emitted, so
     * the output has the same size as the input. The order changes, though: remote items come
     * first, then uploaded ones in input order. For input [local A, remote B] the output is [B, A
     * with its new URL].
     */
    fun uploadImageConcurrently(list: List<LocalMultiMediaEntity>) {
        viewModelScope.launch {
            val uploadedList = mutableListOf<LocalMultiMediaEntity>()
            val needUpload = mutableListOf<LocalMultiMediaEntity>()
            // Read from preferences to build the object key; 0 when no id is stored.
            val userId = PreferenceUtils.getInt("userid", 0)
            list.forEach { file ->
                if (file.mediaPath.contains("http")) {
                    uploadedList.add(file)
                } else {
                    needUpload.add(file)
                }
            }
            // Nothing to upload: the remote items are emitted unchanged and the OSS work below is
            // skipped.
            if (needUpload.isEmpty()) {
                withContext(Dispatchers.IO) {
                    uploadedImages.emit(uploadedList)
                }
                return@launch
            }
            try {
                val uploadResults = needUpload.mapIndexed { index, media ->
                    async {
                        // Extension after the last dot, lowercased. A path with no dot gives an
                        // empty string, so the key ends in a bare dot.
                        val postfixFormat =
                            media.mediaPath.substringAfterLast(".", "").lowercase(Locale.ROOT)
                        // The index keeps keys distinct when several tasks read the same
                        // millisecond, e.g. user/7/subject/image/image-<millis>-0.jpg and
                        // image-<millis>-1.png.
                        val newFileName =
                            "user/$userId/subject/image/image-${System.currentTimeMillis()}-$index.$postfixFormat"
                        try {
                            // Without an OSS client the task yields a failed Result instead of
                            // throwing, so awaitAll still completes for the other files.
                            if (OSSHelper.ossManager != null) {
                                OSSHelper.uploadFile(newFileName, media.mediaPath)
                            } else {
                                Result.failure<String>(IllegalStateException("OSS Server is null"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.failure<String>(IllegalStateException("OSS Server is null"))
                        }
                    }
                }.awaitAll()
                // awaitAll returns results in the order of needUpload, so result i belongs to
                // needUpload[i]. A success overwrites that entry's mediaPath with the returned URL
                // in place.
                uploadResults.forEachIndexed { index, result ->
                    result.getOrNull()?.let { imageUrl ->
                        needUpload[index].mediaPath = imageUrl
                    }
                    result.exceptionOrNull()?.let { e ->
                        Logger.e("ImageUpload", "Upload failed: ${e.message}")
                    }
                }
                // Appended after the remote items, which is why the input order is not kept.
                uploadedList.addAll(needUpload)
                uploadedImages.emit(uploadedList)
            } catch (e: Exception) {
                // Reached only if something outside the per-file try throws; in that case nothing
                // is emitted on uploadedImages.
                Logger.e("ImageUpload", "Upload failed: ${e.message}")
            }
        }
    }

    /**
     * Merged media list produced by uploadImageConcurrently and uploadImage.
     */
    val uploadedImages = MutableSharedFlow<List<LocalMultiMediaEntity>>()

    /**
     * 修改视频
     * @param subject
     */
    fun updateVideoSubject(subject: SubmitSubjectEntity) {
        viewModelScope.launch {
            repo.updateSubjectDetails(subject).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                // Video edits report through updateResult; image-text edits (updateSubject) through
                // saveResult.
                updateResult.emit(it)
            }
        }
    }



    /**
     * 获取推荐标签
     * @param pageNo    页码
     * @param pageSize  页容量
     */
    fun getHotLabel(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            // The page entity is passed to hotLabels as a whole and is not merged with earlier
            // pages.
            repo.hotTag(pageNo, pageSize).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                hotLabels.emit(it)
            }
        }
    }

    /**
     * 添加自定义标签
     * @param parentId  父标签id
     * @param tagName  标签名称
     */
    fun addCustomTag(parentId: Int, tagName: String) {
        viewModelScope.launch {
            // parentId and tagName are passed to the repository exactly as given.
            repo.addCustomTag(parentId, tagName).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                tagResult.emit(it)
            }
        }
    }

    /**
     * Outcome flag of updateSubject.
     */
    val saveResult = MutableSharedFlow<Boolean>()


    /**
     * 上传图片到云端
     * @param list  本地路径集合
     */
    fun uploadImage(list: List<LocalMultiMediaEntity>) {
        // Uses the same http split as uploadImageConcurrently, but the local files go to the
        // repository in a single call instead of straight to OSS.
        val uploaded = arrayListOf<LocalMultiMediaEntity>()
        val notUploaded = arrayListOf<LocalMultiMediaEntity>()
        list.forEach {
            if (it.mediaPath.contains("http")) {
                uploaded.add(it)
            } else {
                notUploaded.add(it)
            }
        }
        // Only when every item is already remote does the else branch emit them directly via
        // launchOnUI.
        if (notUploaded.size > 0) {
            viewModelScope.launch {
                repo.uploadImage(notUploaded).map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }.catch {
                    it.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(it)
                    Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }.collect {
                    // The returned data, both lists and this ViewModel are handed to
                    // applyUploadedPaths.
                    applyUploadedPaths(it, uploaded, notUploaded, this@SendSubjectVM)
                }
            }
        } else {
            launchOnUI {
                uploadedImages.emit(uploaded)
            }
        }
    }

    /**
     * Detail of one subject as loaded by getSubjectById.
     */
    val subject = MutableSharedFlow<SubjectEntity>()


    /**
     * 根据id获取详情
     * @param subjectId
     */
    fun getSubjectById(subjectId: Int) {
        viewModelScope.launch {
            repo.getSubjectById(subjectId).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                subject.emit(it)
            }
        }
    }

    /**
     * Remote path of the uploaded video cover, emitted by updateCover.
     */
    val message = MutableSharedFlow<String>()


    /**
     * 修改账号
     * @param subject
     */
    fun updateSubject(subject: SubmitSubjectEntity) {
        viewModelScope.launch {
            // This is the same repository call as in updateVideoSubject; only the result flow
            // differs.
            repo.updateSubjectDetails(subject).map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(it)
                Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401)
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }.collect {
                saveResult.emit(it)
            }
        }
    }


    /**
     * Integer payload returned by addSubject.
     */
    val resultCode = MutableSharedFlow<Int>()



    /**
     * 上传视频封面
     * @param cover
     */
    fun updateCover(cover: String) {
        // Uploads the cover through the callback API. When no OSS client exists, the call does
        // nothing and nothing is emitted.
        val ossManager = OSSHelper.ossManager
        if (ossManager != null) {
            val userId = PreferenceUtils.getInt("userid", 0)
            // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole
            // path becomes the suffix; /a/cover.JPG gives jpg.
            val suffix = cover.substring(cover.lastIndexOf(".") + 1).lowercase()
            val videoName = "video-cover-" + System.currentTimeMillis()
            // Key shape: user/7/subject/video/video-cover-<millis>.jpg.
            val fileName = "user/$userId/subject/video/$videoName.$suffix"
            Logger.e("VideoCover", "fileName：$fileName")
            OSSHelper.asyncUploadFile(fileName, cover, object : UploadListener {
                // The listener is not a suspend function, so the emit is launched in
                // viewModelScope.
                override fun onSuccess(path: String) {
                    viewModelScope.launch {
                        message.emit(path)
                    }
                }

                // Failures and progress are not reported to the UI; message is emitted only on
                // success.
                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {

                }

                override fun onProgress(progress: Int) {

                }
            })
        }
    }


    /**
     * Outcome flag of updateVideoSubject.
     */
    val updateResult = MutableSharedFlow<Boolean>()


}
