/*
 * Holds one media item's address, type, size, dimensions, file name and cover address, plus
 * optional business and record IDs.
 */
package com.media.hvfp.mall.travel.entity

/**
 * Only mediaUrl, mediaType, mediaCoverUrl and id can be reassigned after construction; every field
 * has a default.
 */
data class CommentEntity(
        var mediaUrl: String = "",//媒体地址
        val name: String = "",//媒体名称
        val width: Int = 0,//媒体宽
        val height: Int = 0,//媒体高
        var mediaType: String = "",//媒体类型
        val fileName: String = "", //文件名
        var mediaCoverUrl: String = "",//视频封面地址
        val mediaSize: Long = 0, //媒体大小
        val businessId: Int? = null,
        var id: Int? = null,
)
