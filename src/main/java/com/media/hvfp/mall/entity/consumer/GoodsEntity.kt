/*
 * Holds one product's details: prices, stock, merchant and images. Every parameter has a default,
 * so an instance can be built with no arguments.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.MediaInfoEntity

/**
 * favorite is the only var, so it can be changed in place; every other field stays fixed after
 * construction.
 */
data class GoodsEntity(
    //分类ID
    val categoryId: Int = 0,
    val id: Int = 0,
    //简介
    val introduction: String = "",
    //售价
    val marketPrice: Int = 0,
    val merchantId: Int = 0,
    //商品名称
    val name: String = "",
    val price: Int = 0,
    val salesCount: Int = 0,
    //是否规格
    val specType: Boolean = false,
    val stock: Int = 0,
    val vipPrice: Int = 0,
    //默认没收藏
    var favorite: Boolean = false,
    //封面
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val merchants: MerchantsInfoEntity = MerchantsInfoEntity(),
    val sliderPicUrls: List<MediaInfoEntity> = listOf()
)
