/*
 * Runs a foreground service that takes a video path and a cover path from its start intent. It
 * compresses the video with FFmpegKit while the cover uploads through OSSHelper, then uploads the
 * compressed file and posts a VideoItem on EventBus. Callback-based library calls are wrapped as
 * suspend functions with suspendCancellableCoroutine, and the first two stages run as async
 * children of one job launched in serviceScope. Compression progress goes into the lower half of
 * each ProgressEvent value and video upload progress into the upper half. taskRunning blocks a
 * second start while a run is active, and resetState clears it and stops the service when the run
 * ends.
 */
package com.media.hvfp.mall.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.FFprobeSession
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.media.mall.R
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.hvfp.mall.widget.oss.UploadListener
import org.greenrobot.eventbus.EventBus
import app.model.ProgressEvent
import app.model.VideoItem
import logging.Logger.log
import app.storage.PreferenceUtils as SpUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadVideoService : Service() {

    /**
     * The notification channel and both notification builders use this id, so on Android 8+
     * notifications show only once the channel with this id has been created.
     */
    private val channelId = "VideoUploadChannel"

    /**
     * Cleared by onStartCommand and resetState and set only by the callback-style upload helpers;
     * inside startUploadTask the local variables of the same names shadow these fields.
     */
    var videoUrl: String = ""
    var coverUrl: String = ""
    var coverUploaded = false
    var videoUploaded = false

    /**
     * Read on the main thread in onStartCommand and written from the IO coroutine.
     */
    var taskRunning = false
    var uploadJob: Job? = null

    var compressed = false
    var outputPath: String = ""

    /**
     * Exceptions that escape coroutines launched directly in serviceScope end up here and are only
     * logged.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            log("exceptionHandler", "Caught exception: ${exception.localizedMessage}")
        }
    }

    /**
     * IO keeps the blocking FFprobe call and the upload setup off the main thread, and onDestroy
     * cancels every child through this Job.
     */
    val serviceScope = CoroutineScope(Dispatchers.IO + Job() + exceptionHandler)

    override fun onCreate() {
        super.onCreate()
        createUploadNotificationChannel()
        // Uses notification id 1, the same id that showProgressNotification uses, so a progress
        // notification replaces this one.
        startForeground(1, buildForegroundNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope cancels uploadJob; its finally block still runs, and status 2 is
        // posted only if taskRunning is still true at that point.
        serviceScope.cancel()
        log("Service", "Service destroyed and all tasks cancelled")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun buildForegroundNotification(): Notification {
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("视频转码上传...")
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start that arrives during a run is dropped entirely, including its extras.
        if (taskRunning) {
            // 如果任务正在运行，忽略新的启动命令
            return START_STICKY
        }

        outputPath = ""
        videoUrl = ""
        coverUrl = ""

        val videoFilePath = intent?.getStringExtra("videoFilePath")
        // A missing extra becomes the text "null" rather than null, and the cover step then runs
        // with that text as its path.
        val coverOutputPath = intent?.getStringExtra("coverOutputPath").toString()

        // Without a video path no task starts and taskRunning stays false.
        if (videoFilePath != null) {
            // 使用 currentTimeMillis 生成唯一文件名
            val timeMillis = System.currentTimeMillis()
            val fileName = "video-$timeMillis"
            val coverFileName = "video-cover-$timeMillis"

            // 启动上传任务
            startUploadTask(coverFileName, coverOutputPath, fileName, videoFilePath)
        }
        return START_STICKY // 保持服务运行
    }

    private fun startUploadTask(
        coverFileName: String,
        coverPath: String,
        videoFileName: String,
        videoFilePath: String
    ) {
        // Set before launch, so a start command that arrives before the coroutine begins is
        // already ignored.
        taskRunning = true
        uploadJob = serviceScope.launch {
            // Posted after resetState, when a start for the next video is taken again.
            var result: VideoItem? = null
            try {
                taskRunning = true // 标记任务正在运行
                // 启动封面上传和视频压缩任务
                val coverJob = async { uploadCover(coverFileName, coverPath) }
                var duration: Long = 0

                val compressJob = async {
                    // duration is written inside compressJob and read at the VideoItem step, which
                    // is ordered after compressJob.await() returns.
                    duration = probeDurationFfmpeg(videoFilePath)
                    compressVideoSuspend(videoFileName, videoFilePath, duration)
                }

                // 等待封面上传完成
                val coverUrl = coverJob.await()

                // 等待视频压缩完成
                val compressedVideoPath = compressJob.await()
                log("Task", "Cover uploaded to: $coverUrl")
                log("Task", "Video compressed to: $compressedVideoPath")

                // 视频压缩完成后，启动视频上传
                var videoUrl = ""
                compressedVideoPath?.let {
                    // A failed video upload ends the run; the error is passed on to the outer
                    // handlers.
                    try {
                        videoUrl = uploadVideoFile(videoFileName, it)
                    } catch (e: Exception) {
                        videoUrl = ""
                        throw e
                    }
                    log("Task", "Video uploaded to: $videoUrl")
                    // Status 1 carries the cover URL, the video URL and the duration in
                    // milliseconds from FFprobe.
                    result = VideoItem(1, coverUrl, videoUrl, duration)
                }

                withContext(Dispatchers.Main) {
                    // UI 线程中执行的操作
                    log("Upload", "All tasks completed successfully")
                }

            } catch (e: CancellationException) {
                log("Task", "Task was cancelled: ${e.message}")
                // Status 2 is set only while taskRunning is still set, that is, before resetState
                // has run, and only when the upload had not finished.
                if (taskRunning && result == null) {
                    result = VideoItem(2, "", "", 0)
                }
            } catch (e: Exception) {
                log("Task", "Error occurred: ${e.message}")
                // Status 3 covers every other failure: a cover or video upload error, failed
                // compression, or an OSS manager that is not initialized.
                result = VideoItem(3, "", "", 0)
            } finally {
                log("Task", "All tasks completed or cancelled")
                // In a cancelled coroutine, delay would throw at once without NonCancellable, and
                // the reset and the post would be skipped.
                withContext(NonCancellable) {
                    delay(1000)
                    resetState() // 所有任务结束后，再统一调用资源重置
                    // The result is null only when a cancellation came after resetState had
                    // cleared taskRunning.
                    result?.let { EventBus.getDefault().post(it) }
                }
            }
        }
    }

    /**
     * Runs once per run from the finally block of startUploadTask and clears every shared field
     * before stopping the service.
     */
    private fun resetState() {
        // 所有任务完成或取消后，释放资源
        videoUploaded = false
        compressed = false
        coverUploaded = false
        outputPath = ""
        videoUrl = ""
        coverUrl = ""
        taskRunning = false // 任务结束，标记为未运行
        // After stopSelf, the next start command creates the service again through onCreate.
        stopSelf() // 停止服务
    }

    /**
     * Launched in serviceScope so the caller does not wait; after three seconds it cancels
     * uploadJob and joins it, which also waits for the one-second delay and the post in its
     * finally block.
     */
    private fun cancelTasks() {
        // 取消上传和压缩任务
        serviceScope.launch {
            delay(3000)
            log("Task", "Cancelling tasks...")
            // 取消任何上传、压缩等操作
            uploadJob?.cancelAndJoin()
            log("Task", "Tasks have been cancelled")
        }
    }

    private fun cancelUploadJob() {
        // Does not wait; the upload job's finally block runs after this returns.
        uploadJob?.cancel()  // 取消上传任务
    }

    // 创建通知渠道（Android 8.0及以上版本需要）
    private fun createUploadNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "File Upload",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    // 视频压缩操作（包装成挂起函数）
    private suspend fun compressVideoSuspend(
        fileName: String,
        inputPath: String,
        totalDuration: Long
    ): String = suspendCancellableCoroutine { continuation ->
        try {
            // Output goes to filesDir/compressVideo/<fileName>.mp4; mkdirs does nothing when the
            // directory already exists.
            val videoCompressDir = File(filesDir.path, "compressVideo")
            videoCompressDir.mkdirs()  // 确保目录存在
            val videoCompressPath = File(videoCompressDir, "$fileName.mp4").absolutePath

            // 执行视频压缩
            val command = arrayOf(
                "-i", inputPath, "-r", "24", "-vcodec", "libx264", "-crf", "30", "-preset", "ultrafast",
                "-b:v", "1M", "-g", "60", "-threads", "8", "-movflags", "+faststart", videoCompressPath
            )


            // Returns at once; the completion and log callbacks resume the continuation from
            // FFmpegKit's threads.
            FFmpegKit.executeWithArgumentsAsync(command, { session ->
                val returnCode = session.returnCode
                if (ReturnCode.isSuccess(returnCode)) {
                    log("FFmpegKit", "Compression finished")
                    // The 50 % event is posted only after the suspended caller has been resumed.
                    continuation.resume(videoCompressPath)  // 正常返回输出路径
                    postProgress(50)
                } else {
                    // Any non-success code, a cancel included, resumes with an exception that
                    // carries FFmpeg's failure stack trace.
                    continuation.resumeWithException(Exception("Compression failed: ${session.failStackTrace}"))
                }
            }, { entry ->
                // 检查续体是否活跃，避免不必要的进度回调
                if (!continuation.isActive) {
                    // The no-argument cancel stops every running FFmpegKit session, not only this
                    // one.
                    FFmpegKit.cancel()  // 取消 FFmpeg 任务
                    return@executeWithArgumentsAsync
                }

                // 解析日志并上报进度
                val message = entry.message
                if (message.contains("time=")) {
                    // With a total of 20000 ms, a line with time=00:00:10.00 gives 50 %, which is
                    // posted as 25.
                    val progress = parseLogProgress(entry.message, totalDuration)
                    log("progress", progress.toString())
                    postProgress((progress * 0.5).toInt())
                } else if (entry.message.contains("frame=")) {
                    // A line with frame= but no time= posts 49, just under the 50 that completion
                    // posts.
                    postProgress(49)
                    log("progress", "99")
                }

            }, StatisticsLogger)

        } catch (e: Exception) {
            // Catches synchronous setup errors only; errors inside FFmpeg arrive through the
            // completion callback.
            continuation.resumeWithException(e)  // 通过异常继续
        }
    }


    // StatisticsLogger 单例对象
    object StatisticsLogger : StatisticsCallback {
        /**
         * Passed as the statistics callback and logs each entry as text.
         */
        override fun apply(statistics: Statistics) {
            log("statistics", statistics.toString())
        }
    }

    // 构建并显示进度通知
    private fun showProgressNotification(progressText: String) {
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(progressText)
            .setContentText(progressText)
            .setSmallIcon(R.mipmap.ic_launcher)



        // 提取进度百分比并设置进度条
        val progress = progressText.filter { it.isDigit() }.toIntOrNull() ?: 0
        builder.setProgress(100, progress, false)

        // 显示通知
        val notification = builder.build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Id 1 replaces the foreground notification posted in onCreate.
        notificationManager.notify(1, notification)
    }

    // 视频压缩操作
    private fun startCompression(fileName: String, outputPath: String): Boolean {
        val duration = probeDurationFfmpeg(outputPath)
        val videoCompressDir = File(filesDir.path, "compressVideo")
        if(!videoCompressDir.exists()){
            videoCompressDir.mkdirs()
        }
        this.outputPath = File(videoCompressDir, "$fileName.mp4").absolutePath

        // 执行视频压缩
        val command = arrayOf(
            "-i", outputPath, "-r", "24", "-vcodec", "libx264", "-crf", "30", "-preset", "ultrafast",
            "-b:v", "1M", "-g", "60", "-threads", "8", "-movflags", "+faststart", this.outputPath
        )
        // On success the completion handler uploads the file through uploadCompressedVideo, which
        // reads the outputPath field, so that field must not be cleared before the handler runs.
        FFmpegKit.executeWithArgumentsAsync(command, { session ->
            onCompressComplete(fileName, session)
        }, { log ->
            onFfmpegLog(duration, log)
        }, { statistics ->
            logStatistics(statistics)
        })
        return compressed
    }

    private fun onCompressComplete(fileName: String, session: FFmpegSession) {
        val returnCode = session.returnCode
        if (ReturnCode.isSuccess(returnCode)) {
            log("FFmpegKit", "FFmpegKit压缩完成")
            log("progress","100")
            compressed = true
            uploadCompressedVideo(fileName, outputPath)
        } else if (!ReturnCode.isCancel(returnCode)) {
            log("compressVideo", String.format("Command failed with state %s and rc %s.%s", session.state, session.returnCode, session.failStackTrace))
        }
    }

    /**
     * Parses progress only for logging and posts no events.
     */
    private fun onFfmpegLog(totalDuration: Long, entry: Log) {
        val message = entry.message
        if (message.contains("time=")) {
            val progress = parseLogProgress(entry.message, totalDuration)
            log("progress", progress.toString())
        } else if (entry.message.contains("frame=")) {
            log("progress","99")
        }
    }

    private fun logStatistics(statistics: Statistics) {
        log("statistics", statistics.toString())
    }

    /**
     * Called from FFmpegKit and OSS callback threads; values run from 0 to 100 over the whole run.
     */
    private fun postProgress(progress : Int) {
        val event = ProgressEvent(progress)
        EventBus.getDefault().post(event)
    }

    // 构建压缩命令
    private fun buildCompressCommand(fileName: String, inputPath: String) {
        val videoCompressDir = File(filesDir.path, "compressVideo")
        if (!videoCompressDir.exists()) {
            videoCompressDir.mkdirs()
        }

        outputPath = File(videoCompressDir, "$fileName.mp4").absolutePath
        val command =
            "ffmpeg -i $inputPath -r 24 -vcodec libx264 -crf 30 -preset ultrafast -b:v 1M -g 60 -threads 8 -movflags +faststart $outputPath"
        command.split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    // 上传视频到OSS
    private fun uploadCompressedVideo(fileName: String, videoCompressPath: String): Boolean {
        if (OSSHelper.ossManager != null) {
            log("OSSHelper","OSSHelper:开始上传")
            val userid = SpUtils.getInt("userid", 0)
            val suffix =
                videoCompressPath.substring(videoCompressPath.lastIndexOf(".") + 1).lowercase()
            val ossName =
                "user/" + userid + "/subject/video/" + fileName + "." + suffix
            log("fileName", "fileName：$ossName")
            OSSHelper.uploadFile(ossName, videoCompressPath, object : UploadListener {
                override fun onProgress(progress: Int) {
                    // Maps upload progress 0–100 onto 50–100, e.g. 40 gives 70.
                    val totalProgress = (progress * 0.5).toInt() + 50
                    log("uploadProgress", "uploadProgress:" + totalProgress)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException,
                    serviceException: ServiceException
                ) {
                }

                override fun onSuccess(dataString: String) {
                    videoUploaded = true
                    videoUrl = dataString
                }
            })

        }
        return videoUploaded
    }


    /**
     * Fire-and-forget: the result is visible only through the coverUrl and coverUploaded fields.
     */
    fun startCoverUpload(fileName: String, coverPath: String) {
        if (OSSHelper.ossManager != null) {
            val userid = SpUtils.getInt("userid", 0)
            val suffix = coverPath.substring(coverPath.lastIndexOf(".") + 1).lowercase()
            val ossimageName =
                "user/" + userid + "/subject/video/" + fileName + "." + suffix
            log("VideoCover", "fileName：$ossimageName")
            OSSHelper.asyncUploadFile(
                ossimageName,
                coverPath,
                object : UploadListener {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException,
                        serviceException: ServiceException
                    ) {

                    }

                    override fun onSuccess(dataString: String) {
                        coverUrl = dataString
                        coverUploaded = true
                    }

                })

        }

    }

    /**
     * Uses the same key scheme as the video upload, so the cover is stored in the same folder,
     * told apart by its video-cover- prefix.
     */
    suspend fun  uploadCover(fileName: String, coverPath: String): String = suspendCancellableCoroutine<String> { continuation ->
        try {
            if (OSSHelper.ossManager != null) {
                val userid = SpUtils.getInt("userid", 0)
                val suffix = coverPath.substring(coverPath.lastIndexOf(".") + 1).lowercase()
                val ossimageName =
                    "user/" + userid + "/subject/video/" + fileName + "." + suffix
                log("VideoCover", "fileName：$ossimageName")
                OSSHelper.asyncUploadFile(ossimageName, coverPath, object : UploadListener {
                    override fun onProgress(progress: Int) {
                        // Progress after cancellation is ignored.
                        if (!continuation.isActive) return
                        log("uploadCover","progress: $progress")
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException,
                        serviceException: ServiceException
                    ) {
                        // Only the client exception is passed on, which ends the run as status 3.
                        continuation.resumeWithException(clientException)
                    }

                    override fun onSuccess(dataString: String) {
                        continuation.resume(dataString)
                    }
                })
            } else  {
                continuation.resumeWithException(Exception("OSS Server not initialized"))
            }
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Resumes from OSSHelper's callbacks with the URL string that onSuccess receives; a failure
     * propagates through startUploadTask's inner catch.
     */
    private suspend fun uploadVideoFile(fileName: String, videoCompressPath: String): String = suspendCancellableCoroutine { continuation ->
        try {
            if (OSSHelper.ossManager != null) {
                val userid = SpUtils.getInt("userid", 0)
                val suffix = videoCompressPath.substring(videoCompressPath.lastIndexOf(".") + 1).lowercase()
                val ossName =
                    "user/" + userid + "/subject/video/" + fileName + "." + suffix
                log("fileName", "fileName：$ossName")
                OSSHelper.uploadFile(ossName, videoCompressPath, object : UploadListener {
                    override fun onProgress(progress: Int) {
                        if (!continuation.isActive) return
                        val totalProgress = (progress * 0.5).toInt() + 50
                        log("uploadVideo", "resultProgress: " +  totalProgress)
                        // These events follow the 50 posted at the end of compression.
                        postProgress(totalProgress)
                    }
                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException,
                        serviceException: ServiceException
                    ) {
                        continuation.resumeWithException(clientException)
                    }

                    override fun onSuccess(dataString: String) {
                        continuation.resume(dataString)
                    }
                })
            } else  {
                continuation.resumeWithException(Exception("OSS Server not initialized"))
            }
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    // 解析时间字符串转换为毫秒
    private fun parseTimeToMillis(timeString: String): Long {
        // Expects H:M:S with a fractional seconds part, e.g. "01:02:03.50" gives 3723.5 s, or
        // 3723500 ms; the regex in parseLogProgress ensures there are three parts.
        val parts = timeString.split(":")
        val hours = parts[0].toLong()
        val minutes = parts[1].toLong()
        val seconds = parts[2].toDouble()
        return (((hours * 3600) + (minutes * 60) + seconds) * 1000).toLong()
    }

    // 提取日志中的当前时间，并返回进度（百分比）
    private fun parseLogProgress(logMessage: String, totalDuration: Long): Int {
        // Matches only times that have a fractional part.
        val timeRegex = Regex("time=(\\d+:\\d+:\\d+\\.\\d+)")
        val matchResult = timeRegex.find(logMessage)
        if (matchResult != null) {
            val currentTime = matchResult.groupValues[1]
            val currentTimeMillis = parseTimeToMillis(currentTime)
            // A zero total (a failed probe) always gives 0 %.
            return if (totalDuration > 0) {
                // Capped at 99, so an encoded time past the probed duration still reports 99 and
                // only completion reaches the half-way value.
                min(((currentTimeMillis.toDouble() / totalDuration) * 100).toInt(), 99)
            } else 0
        }
        return 0
    }

    // 使用 MediaMetadataRetriever 获取视频时长
    fun readDurationMetadata(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = durationStr?.toLong() ?: 0
        retriever.release()
        return duration
    }

    // 使用 FFmpegKit 获取音视频时长
    private fun probeDurationFfmpeg(inputPath: String): Long {
        // Blocking call; csv=p=0 prints the bare number of seconds, e.g. "12.345" gives 12345 ms,
        // and output that is not a number gives 0.
        val session: FFprobeSession = FFprobeKit.executeWithArguments(
            arrayOf("-i", inputPath, "-show_entries", "format=duration", "-v", "quiet", "-of", "csv=p=0")
        )
        if (session.returnCode.isValueSuccess) {
            val output = session.output.trim()
            val duration = output.toDoubleOrNull() ?: 0.0
            return (duration * 1000).toLong() // 返回音视频时长（毫秒）
        }
        return 0
    }
}
