/*
 * Backs a product review screen: it loads an existing review, submits or modifies one through the
 * repository, and publishes each outcome on a shared flow for the UI to collect. Selected media
 * reach the screen through uploadMedia, which forwards to uploadCoverAndVideo; that launches an IO
 * coroutine and emits a copy of the list on mediaListFlow. Private suspend helpers turn callback
 * APIs into coroutine calls with suspendCancellableCoroutine: OSS uploads resume with the remote
 * path, and FFmpeg compression resumes with the output file path, or each throws. FFprobe measures
 * a video's duration, and parseProgress with parseTimeToMillis turns FFmpeg log lines into a
 * percentage.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.google.gson.Gson
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.repo.CommentRepo
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.hvfp.mall.widget.oss.UploadListener
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.almenex.hvfp.base.frame.BaseViewModel
import logging.Logger
import app.storage.PreferenceUtils

@HiltViewModel
class CommentVM @Inject constructor(
    private val repo: CommentRepo,
    val gson: Gson
) : BaseViewModel() {

    // 上传任务跟踪
    private var uploadJob: Job? = null
    /**
     * These flows have no replay and no buffer, so emit suspends until every current collector
     * takes the value, and a value emitted while nobody collects is dropped.
     */
    val mediaListFlow = MutableSharedFlow<MutableList<MediaInfoEntity>>()
    val progressFlow = MutableSharedFlow<Long>()
    val updateStatusFlow = MutableSharedFlow<Boolean>()
    val reviewInfoFlow = MutableSharedFlow<ProductDetailsReviewEntity>()
    /**
     * Unlike the other flows, this one has replay = 1, so a collector that subscribes later still
     * receives the most recent duration.
     */
    val durationFlow = MutableSharedFlow<Long>(replay = 1)
    private var isProcessing = false
    /**
     * Logs any exception that escapes a coroutine launched with this handler, such as the one in
     * uploadCoverAndVideo, instead of letting it reach the default handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.log("exceptionHandler","Caught exception: ${throwable.localizedMessage}")
    }

    private fun uploadImage(list: List<MediaInfoEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach { }
        }
    }

    /**
     * Example: "time=00:00:30.00" with totalDuration 60000 gives 30000 / 60000 * 100 = 50. A log
     * line with no match, or a totalDuration of 0 or less, gives 0, and the result is capped at
     * 99.
     */
    fun parseProgress(logMessage: String, totalDuration: Long): Int {
        // The pattern needs a fractional seconds part, so "time=00:00:30" without ".xx" does not
        // match and the result is 0.
        val timeRegex = Regex("time=(\\d+:\\d+:\\d+\\.\\d+)")
        val match = timeRegex.find(logMessage)

        return match?.let {
            val currentTime = parseTimeToMillis(it.groupValues[1])
            if (totalDuration > 0) {
                (currentTime.toDouble() / totalDuration * 100).toInt().coerceAtMost(99)
            } else 0
        } ?: 0
    }

    fun uploadCoverAndVideo(list: List<MediaInfoEntity>) {
        // 确保在IO线程执行上传
        uploadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            isProcessing = true
            // toMutableList makes a new list, so later changes to the caller's list do not alter
            // what collectors receive.
            mediaListFlow.emit(list.toMutableList())
            isProcessing = false
        }
    }

    fun onProgress(progress: Int) {
    }

    fun uploadMedia(list: List<MediaInfoEntity>) {
        uploadCoverAndVideo(list)
    }

    /**
     * 将 OSS 异步上传库改造为协程调用的挂起函数
     * @param imageImageName 未使用，目标文件名由时间戳生成
     * @param coverPath 本地文件路径
     * @return 上传成功的文件路径
     * @throws Exception 上传失败时抛出异常
     */
    private suspend fun uploadCover(imageImageName: String, coverPath: String): String {
        // The OSS listener resumes the continuation exactly once, either with the remote path on
        // success or with an exception on failure.
        return suspendCancellableCoroutine { continuation ->
            try {
                // 检查 OSS 客户端是否初始化
                if (OSSHelper.ossManager != null) {
                    val user_id = PreferenceUtils.getInt("userid",0)
                    val dex = coverPath.lastIndexOf(".")
                    // The extension is taken after the last dot and lowercased, so "/sdcard/a.JPG"
                    // gives "jpg". With no dot, lastIndexOf returns -1 and the whole path becomes
                    // the extension.
                    val type = coverPath.substring(dex + 1).lowercase()
                    // Example key: user id 12 gives "user/12/mall/comment/cover-<millis>.jpg". The
                    // imageImageName parameter takes no part in it.
                    val file_name = "user/${user_id}/mall/comment/cover-${System.currentTimeMillis()}" + ".${type}"
                    Logger.log("VideoCover", "fileName：$file_name")
                    OSSHelper.asyncUploadFile(file_name, coverPath,object :UploadListener{
                        override fun onProgress(progress: Int) {
                            // Once the coroutine is cancelled or completed, progress reports are
                            // ignored.
                            if (!continuation.isActive) return
                            Logger.log("uploadCover", "progress: $progress")
                        }

                        override fun onFailure(
                            request: PutObjectRequest,
                            clientExcepion: ClientException,
                            serviceException: ServiceException
                        ) {
                            // Only the client exception is passed on to the caller; the service
                            // exception is not forwarded.
                            continuation.resumeWithException(clientExcepion)
                        }

                        override fun onSuccess(path: String) {
                            continuation.resume(path)  // 上传成功时回调
                        }
                    })
                } else {
                    continuation.resumeWithException(Exception("OSS Server not initialized"))
                }
            } catch (e: Exception) {
                // Anything thrown while building the key or starting the upload reaches the caller
                // as the suspend call's exception.
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Runs FFprobe synchronously and reads the container duration, printed in seconds, for example
     * "12.345", which becomes 12345 ms. A failed run or output that is not a number returns 0.
     */
    fun getVideoDuration(inputPath: String): Long {
        val session = FFprobeKit.executeWithArguments(
            arrayOf("-i", inputPath, "-show_entries", "format=duration", "-v", "quiet", "-of", "csv=p=0")
        )

        return if (session.returnCode.isValueSuccess) {
            session.output
                .trim()
                .toDoubleOrNull()
                ?.times(1000)
                ?.toLong() ?: 0L
        } else 0L
    }

    /**
     * Expects "H:M:S.frac". For example, "01:02:03.50" gives 3600 + 120 + 3.5 = 3723.5 s, which is
     * 3723500 ms. Fewer than three parts throws IndexOutOfBoundsException, and a non-numeric part
     * throws NumberFormatException.
     */
    fun parseTimeToMillis(timeString: String): Long {
        val parts = timeString.split(":")
        val hours = parts[0].toLong() * 3600
        val minutes = parts[1].toLong() * 60
        val seconds = parts[2].toDouble()
        return ((hours + minutes + seconds) * 1000).toLong()
    }

    /**
     * 将 OSS 异步上传库改造为协程调用的挂起函数
     * @param videoName OSS 上传的目标文件名（不含扩展名）
     * @param videoCompressPath 本地文件路径
     * @return 上传成功的文件路径
     * @throws Exception 上传失败时抛出异常
     */
    private suspend fun uploadVideo(videoName: String, videoCompressPath: String): String {
        return suspendCancellableCoroutine { continuation ->
            try {
                // 检查 OSS 客户端是否初始化
                if (OSSHelper.ossManager != null) {
                    val user_id = PreferenceUtils.getInt("userid",0)
                    val dex = videoCompressPath.lastIndexOf(".")
                    val type = videoCompressPath.substring(dex + 1).lowercase()
                    // The key comes from the caller's name plus the local file's extension:
                    // videoName "v1" with ".../out.mp4" gives "user/<id>/mall/comment/v1.mp4".
                    val file_name = "user/${user_id}/mall/comment/${videoName}" + ".${type}"
                    Logger.log("fileName", "fileName：$file_name")
                    OSSHelper.uploadFile(file_name, videoCompressPath,object :UploadListener{
                        override fun onProgress(progress: Int) {
                            if (!continuation.isActive) return
                        }

                        override fun onFailure(
                            request: PutObjectRequest,
                            clientExcepion: ClientException,
                            serviceException: ServiceException
                        ) {
                            continuation.resumeWithException(clientExcepion)
                        }

                        override fun onSuccess(path: String) {
                            continuation.resume(path)  // 上传成功时回调
                        }
                    })
                } else {
                    continuation.resumeWithException(Exception("OSS Server not initialized"))
                }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    private suspend fun uploadImageAsync(coverPath: String): String {
        return suspendCancellableCoroutine { continuation ->
            try {
                // 检查 OSS 客户端是否初始化
                if (OSSHelper.ossManager != null) {
                    val user_id = PreferenceUtils.getInt("userid",0)
                    val dex = coverPath.lastIndexOf(".")
                    val type = coverPath.substring(dex + 1).lowercase()
                    // A six-digit random number from 100000 to 999999 follows the timestamp, so
                    // images uploaded in the same millisecond most likely get different keys.
                    val fileName = "${System.currentTimeMillis()}-${Random.nextInt(100000,1000000)}"
                    val file_name = "user/${user_id}/mall/comment/${fileName}" + ".${type}"
                    Logger.log("uploadImageAsync", "uploadImageAsync：$file_name")
                    OSSHelper.asyncUploadFile(file_name, coverPath,object :UploadListener{
                        override fun onProgress(progress: Int) {
                            if (!continuation.isActive) return
                        }

                        override fun onFailure(
                            request: PutObjectRequest,
                            clientExcepion: ClientException,
                            serviceException: ServiceException
                        ) {
                            continuation.resumeWithException(clientExcepion)
                        }

                        override fun onSuccess(path: String) {
                            continuation.resume(path)  // 上传成功时回调
                        }
                    })
                } else {
                    continuation.resumeWithException(Exception("OSS Server not initialized"))
                }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Requests the stored review for one order item and emits it on reviewInfoFlow for the screen
     * to prefill.
     */
    fun goodsCommentInfo(orderItemId: Int) {
        launchForResult(repo.goodsOrderComment(orderItemId)) {
            reviewInfoFlow.emit(it)
        }
    }

    private suspend fun compressVideo(fileName: String, inputPath: String): String {
        return suspendCancellableCoroutine { continuation ->
            try {
                // 创建输出目录
                val cacheDir = File(getApp().filesDir.path, "compressVideo")
                cacheDir.mkdirs()
                val outputPath = File(cacheDir,"${fileName}.mp4").absolutePath

                // FFmpeg 压缩：H.264 CRF=30，AAC 音频，限制比特率
                val cpuCores = Runtime.getRuntime().availableProcessors()
                Logger.log("cpu", "cpu:$cpuCores")

                // Runs FFmpeg asynchronously. The first callback fires on completion and resumes
                // the coroutine, so the suspend call returns only after encoding ends.
                FFmpegKit.executeWithArgumentsAsync(
                    arrayOf(
                        "-i", inputPath,
                        "-c:v", "libx264", "-crf", "30", "-preset", "ultrafast",  // 使用较低画质（crf >= 28）
                        "-c:a", "aac", "-b:a", "64k",                   // 降低音频码率
                        "-threads", "$cpuCores",                // 使用CPU核心数作为线程数
                        "-movflags", "+faststart", outputPath   // 添加faststart参数
                    ),
                    { session ->
                        when (session.returnCode.value) {
                            // Only SUCCESS yields the output path. CANCEL and every other return
                            // code become exceptions, and the failure message includes the code.
                            ReturnCode.SUCCESS -> {
                                continuation.resume(outputPath)        // 压缩成功时回调
                            }
                            ReturnCode.CANCEL -> {
                                continuation.resumeWithException(Exception("视频压缩已取消"))
                            }
                            else -> {
                                continuation.resumeWithException(Exception("视频压缩失败，错误码: ${session.returnCode}"))
                            }
                        }
                    },
                    { log ->
                        if (!continuation.isActive) {
                            FFmpegKit.cancel(log.sessionId)                       // 取消压缩任务
                        }
                    },
                    { statistics -> }             // 压缩进度更新回调
                )
            } catch (e: Exception) {
                continuation.resumeWithException(e)  // 处理异常情况
            }
        }
    }

    /**
     * Emits the repository's result value on updateStatusFlow.
     */
    fun updateGoodsComment(map: Map<String, Any?>) {
        launchForResult(repo.modifyGoodsComment(map)) {
            updateStatusFlow.emit(it)
        }
    }

    /**
     * Emits true whatever value the repository returns, once launchForResult runs this block.
     */
    fun submitGoodsComment(map: Map<String, Any?>) {
        launchForResult(repo.submitGoodsComment(map)) {
            updateStatusFlow.emit(true)
        }
    }

}
