package com.media.hvfp.mall.entity

/**
 * @Description:  删除文集返回值
 */
data class DeleteAnthologyEntity(
    val position: Int = 0,
    val entity: AnthologyCategoryEntity,
    val result: Boolean,
)
