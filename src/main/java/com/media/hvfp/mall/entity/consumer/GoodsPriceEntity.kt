package com.media.hvfp.mall.entity.consumer

/**
 * 商品价格信息
 */
data class GoodsPriceEntity(
    val couponPrice: Int = 0,
    val deliveryPrice: Int = 0,
    val discountPrice: Int = 0,
    val payPrice: Int = 0,
    val pointPrice: Int = 0,
    val totalPrice: Int = 0,
    val vipPrice: Int = 0
)
