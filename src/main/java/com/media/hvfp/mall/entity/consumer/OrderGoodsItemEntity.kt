/*
 * Holds one goods line of an order: product and SKU ids, quantity, prices, after-sale and comment
 * state, its merchant and SKU properties.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class OrderGoodsItemEntity(
    val afterSaleId: Int = 0,
    val afterSaleStatus: Int = 0,
    val commentStatus: Boolean = false,
    val count: Int = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val orderId: Int = 0,
    val payPrice: Int = 0,
    val picUrl: String = "",
    val price: Int = 0,
    val skuId: Int = 0,
    val spuId: Int = 0,
    val spuName: String = "",
    val merchants: MerchantsEntity = MerchantsEntity(),
    val properties: List<SkuPropertiesEntity> = listOf()
)
