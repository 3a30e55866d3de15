/*
 * Holds four string settings for object storage (bucket name, endpoint, file path and server URL),
 * each empty by default; equality and hashing cover all four fields.
 */
package com.media.hvfp.mall.entity

/**
 * OSS配置信息
 */
data class OSSConfigEntity(
    val bucketName: String = "",
    val endPoint: String = "",
    val filePath: String = "",
    val serverUrl: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OSSConfigEntity) return false

        if (bucketName != other.bucketName) return false
        if (endPoint != other.endPoint) return false
        if (filePath != other.filePath) return false
        if (serverUrl != other.serverUrl) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the multiplier 31, so swapping two values
     * generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = bucketName.hashCode()
        result = 31 * result + endPoint.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + serverUrl.hashCode()
        return result
    }
}
