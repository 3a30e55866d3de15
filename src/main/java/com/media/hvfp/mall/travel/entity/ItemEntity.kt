/*
 * Holds one item record as an immutable data class whose fields all have defaults, so an omitted
 * value becomes zero, an empty string, an empty list or false.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.consumer.MerchantsEntity

/**
 * One class carries item, cart, order and after-sale fields together; spuList nests lists of
 * SpuListEntityItem, and merchants defaults to a new MerchantsEntity for each construction.
 */
data class ItemEntity(
        val id: Int = 0,
        val itemDesc: String = "",
        val itemEta: String = "",
        val itemName: String = "",
        val itemSort: Int = 0,
        val mediaList: List<MediaListEntity> = listOf(),
        val spuId: Int = 0,
        val spuList: List<List<SpuListEntityItem>> = listOf(),
        val cartId: Int = 0,
        val categoryId: Int = 0,
        val count: Int = 0,
        val merchantId: Int = 0,
        val merchants: MerchantsEntity = MerchantsEntity(),
        val picUrl: String = "",
        val price: Int = 0,
        val properties: List<PropertyEntity> = listOf(),
        val skuId: Int = 0,
        val spuName: String = "",
        val afterSaleId: Int = 0,
        val afterSaleStatus: Int = 0,
        val commentStatus: Boolean = false,
        val orderId: Int = 0,
        val payPrice: Int = 0
)
