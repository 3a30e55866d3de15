package com.media.hvfp.mall.entity.consumer

/**
 * 商品标签
 */
data class GoodsTagEntity(
    val id: Int = 0,
    val spuId: Int = 0,
    val tagId: Int = 0,
    val tagName: String = ""
)
