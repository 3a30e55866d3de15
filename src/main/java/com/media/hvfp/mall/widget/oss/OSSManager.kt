/*
 * Uploads local files to the configured bucket through an injected OSS client. It has three entry
 * points: an async upload with progress, a blocking upload with progress, and an async upload
 * without progress. Each one builds a PutObjectRequest for ossConfigEntity.bucketName with CRC64
 * checking on, and on success gives the listener the config endpoint joined to the object key.
 * Each failure path gives the listener both a ClientException and a ServiceException, building
 * whichever one is missing, so listeners never get a null exception.
 */
package com.media.hvfp.mall.widget.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.media.hvfp.mall.entity.OSSConfigEntity
import logging.Logger

class OSSManager(val mOss: OSS, val ossConfigEntity: OSSConfigEntity) {

    var listener: UploadListener? = null

    fun setUploadListener(listener: UploadListener?) {
        this.listener = listener
    }

    /**
     * 异步上传
     */
    fun asyncPutFile(objectKey: String, localFile: String, listener: UploadListener?) {
        // Taken before the request so that the success callback can log how long the upload took.
        val startTime = System.currentTimeMillis()
        OSSLog.logDebug("create PutObjectRequest ")
        // 创建上传请求
        val put = PutObjectRequest(ossConfigEntity.bucketName, objectKey, localFile)
        // 设置上传过程回调
        put.setCRC64(OSSRequest.CRC64Config.YES)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Logger.logD("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            // Multiplies before dividing so that partial progress is not lost to integer division:
            // 512 of 2048 bytes gives 100*512/2048 = 25, while 512/2048 alone would be 0.
            var progress = (100 * currentSize / totalSize).toInt()
            listener?.onProgress(progress)
        }
        OSSLog.logDebug(" asyncPutObject ")
        // Returns at once while the SDK runs the upload and later calls onSuccess or onFailure.
        // listener may be null, and then results are only logged.
        val task = mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Logger.logD("PutObject", "UploadSuccess")

                Logger.logD("ETag", result.eTag)
                Logger.logD("RequestId", result.requestId)
                val endTime = System.currentTimeMillis()
                // Converts milliseconds to seconds as a float, so 1500 ms gives 1.5.
                val costTime = (endTime - startTime) / 1000.0f
                OSSLog.logDebug("upload cost: $costTime")
                Logger.logD(
                    "onSuccess", """
                    Bucket: ${ossConfigEntity.bucketName}
                    Object: ${request.objectKey}
                    ETag: ${result.eTag}
                    RequestId: ${result.requestId}
                    Callback: ${result.serverCallbackReturnBody}
                    """.trimIndent()
                )
                // Built from the endpoint and objectKey, not from anything in the result, so
                // endpoint E and key K give E/K.
                val path = ossConfigEntity.endPoint + "/" + objectKey
                Logger.logI("path", path)
                listener?.onSuccess(path)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常
                clientExcepion?.printStackTrace()
                clientExcepion?.toString()
                // These server-side details (error code, request and host ids, raw message) exist
                // only when the server answered with an error.
                if (serviceException != null) {
                    Logger.logI("ErrorCode", serviceException.errorCode)
                    Logger.logI("RequestId", serviceException.requestId)
                    Logger.logI("HostId", serviceException.hostId)
                    Logger.logI("RawMessage", serviceException.rawMessage)
                }
                // The SDK passes one of the two exceptions and null for the other; the listener
                // takes both, so the missing one is made from the one given.
                listener?.onFailure(request, clientExcepion ?: ClientException(serviceException),
                    serviceException ?: ServiceException(-1, clientExcepion?.message, null, null, null, null))
            }
        })
    }

    /**
     * 同步上传
     */
    fun putFile(objectKey: String, localFile: String, listener: UploadListener) {
        // 创建上传请求
        val put = PutObjectRequest(ossConfigEntity.bucketName, objectKey, localFile)
        // 设置上传过程回调
        put.setCRC64(OSSRequest.CRC64Config.YES)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Logger.logD("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            // Uses the same multiply-first percentage as asyncPutFile, but here listener is
            // non-null and is called directly.
            listener.onProgress((100 * currentSize / totalSize).toInt())
        }

        // putObject blocks until the upload ends, so this call belongs off the main thread. A
        // failed upload prints its stack trace and goes to the listener's onFailure.
        try {
            val result = mOss.putObject(put)

            Logger.logD("PutObject", "UploadSuccess")
            Logger.logD("ETag", result.eTag)
            Logger.logD("RequestId", result.requestId)

            Logger.logD(
                "onSuccess", """
                    Bucket: ${ossConfigEntity.bucketName}
     
                    ETag: ${result.eTag}
                    RequestId: ${result.requestId}
                    Callback: ${result.serverCallbackReturnBody}
                    """.trimIndent()
            )
            val path = ossConfigEntity.endPoint + "/" + objectKey
            Logger.logI("path", path)
            // Runs on the calling thread, after putObject has returned.
            listener.onSuccess(path)

        } catch (e: Exception) {
            // 请求异常。
            e.printStackTrace()
            // A thrown ServiceException is passed as it is and also wrapped as the client
            // exception. Any other exception is kept or wrapped as the ClientException and paired
            // with a ServiceException built from -1 and its message.
            listener.onFailure(put, e as? ClientException ?: ClientException(e),
                e as? ServiceException ?: ServiceException(-1, e.message, null, null, null, null))
        }
    }

    /**
     * 异步上传
     */
    fun asyncPutFileWithoutProgress(objectKey: String, localFile: String, listener: UploadListener?) {
        // Follows the same flow as asyncPutFile without the progress callback, so the listener
        // gets only onSuccess or onFailure.
        val startTime = System.currentTimeMillis()
        OSSLog.logDebug("create PutObjectRequest ")
        val put = PutObjectRequest(ossConfigEntity.bucketName, objectKey, localFile)
        put.setCRC64(OSSRequest.CRC64Config.YES)
        OSSLog.logDebug(" asyncPutObject ")
        val task = mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Logger.logD("PutObject", "UploadSuccess")

                Logger.logD("ETag", result.eTag)
                Logger.logD("RequestId", result.requestId)
                val endTime = System.currentTimeMillis()
                val costTime = (endTime - startTime) / 1000.0f
                OSSLog.logDebug("upload cost: $costTime")
                Logger.logD(
                    "onSuccess", """
                    Bucket: ${ossConfigEntity.bucketName}
                    Object: ${request.objectKey}
                    ETag: ${result.eTag}
                    RequestId: ${result.requestId}
                    Callback: ${result.serverCallbackReturnBody}
                    """.trimIndent()
                )
                // The returned path is the endpoint joined to objectKey, the key the object was
                // stored under.
                val path = ossConfigEntity.endPoint + "/" + objectKey
                Logger.logI("path", path)
                listener?.onSuccess(path)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常
                clientExcepion?.printStackTrace()
                clientExcepion?.toString()
                if (serviceException != null) {
                    Logger.logI("ErrorCode", serviceException.errorCode)
                    Logger.logI("RequestId", serviceException.requestId)
                    Logger.logI("HostId", serviceException.hostId)
                    Logger.logI("RawMessage", serviceException.rawMessage)
                }
                // Pairs the exceptions as in asyncPutFile, building the missing one from the one
                // the SDK gave, so both arguments are non-null.
                listener?.onFailure(request, clientExcepion ?: ClientException(serviceException),
                    serviceException ?: ServiceException(-1, clientExcepion?.message, null, null, null, null))
            }
        })
    }
}
