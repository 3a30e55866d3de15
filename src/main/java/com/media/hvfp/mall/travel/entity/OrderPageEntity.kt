/*
 * Holds one order's fields in an immutable data class where every property has a default, so a
 * no-argument instance can be built.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.consumer.MerchantsEntity

/**
 * Nested extras and merchants default to fresh instances and items to an empty list, so none are
 * null when omitted.
 */
data class OrderPageEntity(
    val combinationRecordId: Int = 0,
    val commentStatus: Boolean = false,
    val createTime: Long = 0,
    val extras: ExtrasEntity = ExtrasEntity(),
    val id: Int = 0,
    val items: List<ItemEntity> = emptyList(),
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val no: String = "",
    val payOrderId: Int = 0,
    val payPrice: Int = 0,
    val price: Int = 0,
    val productCount: Int = 0,
    val status: Int = 0,
    val travelDate: String = "",
    val type: Int = 0,
    val webpageUrl: String = ""
)
