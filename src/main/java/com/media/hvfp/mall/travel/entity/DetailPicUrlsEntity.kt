package com.media.hvfp.mall.travel.entity

/**
 * Fields default to zero or empty text, so absent values look like real zeros; mediaSize is Int
 * here, not Long.
 */
data class DetailPicUrlsEntity(
        val businessId: Int = 0, // 业务ID
        val businessType: Int = 0, // 业务类型
        val createTime: String = "", // 创建时间
        val id: Int = 0, // 主键ID
        val mediaDuration: Int = 0, // 媒体时长
        val mediaHeight: Int = 0, // 媒体高
        val mediaId: Int = 0, // 媒体ID
        val mediaSize: Int = 0, // 媒体大小
        val mediaSort: Int = 0, // 媒体排序
        val mediaTitle: String = "", // 媒体标题
        val mediaType: String = "", // 媒体类型
        val mediaUrl: String = "", // 媒体地址
        val mediaWidth: Int = 0 // 媒体宽
)
