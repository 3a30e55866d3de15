/*
 * Starts an upload through OSSHelper's shared manager with no listener, so no result comes back.
 */
package com.media.hvfp.mall.widget.oss

class OSSUploader {
    /**
     * 使用OSS上传文件
     */
    fun uploadFile(fileName: String, filePath: String) {
        OSSHelper.ossManager?.asyncPutFileWithoutProgress(fileName, filePath, null)
    }
}
