package com.media.hvfp.mall.entity

/**
 * 描述:记录盖章记录
 */
data class VideoCommentStampRecordEntity(
    val localType: Int,
    val type: Int,
    val record: Boolean,
    val parentPosition: Int,
    val position: Int
)
