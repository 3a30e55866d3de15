package com.media.hvfp.mall.widget.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest

/**
 * Progress and result of an OSS upload made through [OSSHelper] / [OSSManager].
 */
interface UploadListener {
    fun onProgress(progress: Int)
    fun onSuccess(path: String)
    fun onFailure(request: PutObjectRequest, clientExcepion: ClientException, serviceException: ServiceException)
}
