/*
 * Keeps one process-wide OSS upload setup and offers upload calls over it. initOSS must run first
 * because it builds the client from the config and stores an OSSManager. Until then ossManager is
 * null and each upload call here does nothing. The callback methods pass straight to the manager,
 * and the suspend uploadFile turns the async callback upload into a coroutine through
 * ResumeListener.
 */
package com.media.hvfp.mall.widget.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.ext.getApp
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

object OSSHelper {

    var uploadListener: UploadListener? = null
    /**
     * Set only by initOSS, and each call replaces the previous manager.
     */
    var ossManager: OSSManager? = null

    fun initOSS(ossConfigEntity: OSSConfigEntity) {

        // The SDK provider gets its credentials from the config's serverUrl.
        val credentialProvider = OSSAuthCredentialsProvider(ossConfigEntity.serverUrl)

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒。
        conf.socketTimeout = 15 * 1000 // socket超时，15秒。
        conf.maxConcurrentRequest = 5 // 最大并发请求数。
        conf.maxErrorRetry = 2 // 失败后最大重试次数。

        val oss = OSSClient(
            getApp().applicationContext,
            ossConfigEntity.endPoint,
            credentialProvider,
            conf
        )

        OSSLog.enableLog()

        ossManager = OSSManager(oss, ossConfigEntity)

        Logger.logI("initOSS", "initcomplete")
    }

    /**
     * 使用OSS上传文件
     */
    fun uploadFile(fileName: String, filePath: String, listener: UploadListener) {
        ossManager?.putFile(fileName, filePath, listener)
    }

    /**
     * 使用OSS上传文件
     */
    fun asyncUploadFile(fileName: String, filePath: String, listener: UploadListener) {
        ossManager?.asyncPutFileWithoutProgress(fileName, filePath, listener)
    }

    /**
     * Suspends until the async upload calls back and returns a Result, so a failed upload gives
     * Result.failure instead of throwing.
     */
    suspend fun uploadFile(fileName: String, filePath: String) = suspendCancellableCoroutine<Result<String>> {
        asyncUploadFile(fileName, filePath, ResumeListener(it))
    }

    class ResumeListener(private val continuation: CancellableContinuation<Result<String>>) : UploadListener {
        override fun onProgress(progress: Int) {
            Logger.logD("ImageUpload", "Progress: $progress%")
        }

        override fun onFailure(
            request: PutObjectRequest,
            clientExcepion: ClientException,
            serviceException: ServiceException
        ) {
            // The outer success resumes the coroutine normally and the inner failure carries the
            // error. Only the client exception is kept, and when the SDK reported a server error,
            // OSSManager has already wrapped it in that client exception.
            continuation.resumeWith(Result.success(Result.failure(clientExcepion)))
        }

        override fun onSuccess(path: String) {
            continuation.resumeWith(Result.success(Result.success(path)))
        }
    }

}
