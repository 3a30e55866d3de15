/*
 * Immutable value holder for one travel order's details: prices, payment, refund and cancellation
 * state, merchant, items, travellers and receiver data.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.consumer.MerchantsEntity

/**
 * Every property has a default, so the class can be built with no arguments, and Kotlin then also
 * emits a no-argument JVM constructor. Absent fields read as zero, false, an empty string or list,
 * or a freshly built nested entity, never null. createTime and payExpireTime are Long, while the
 * other time fields are strings.
 */
data class OrderGetDetailEntity(
    val adjustPrice: Int = 0,
    val cancelTime: String = "",
    val cancelType: Int = 0,
    val combinationRecordId: Int = 0,
    val commentStatus: Boolean = false,
    val couponId: Int = 0,
    val couponPrice: Int = 0,
    val createTime: Long = 0L,
    val discountPrice: Int = 0,
    val extras: ExtrasEntity = ExtrasEntity(),
    val finishTime: String = "",
    val id: Int = 0,
    val items: List<ItemEntity> = emptyList(),
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val no: String = "",
    val payChannelCode: String = "",
    val payChannelName: String = "",
    val payExpireTime: Long = 0L,
    val payOrderId: Int = 0,
    val payPrice: Int = 0,
    val payStatus: Boolean = false,
    val payTime: String = "",
    val pointPrice: Int = 0,
    val productCount: Int = 0,
    val receiverIdCard: String = "",
    val receiverMobile: String = "",
    val receiverName: String = "",
    val refundPrice: Int = 0,
    val refundStatus: Int = 0,
    val status: Int = 0,
    val totalPrice: Int = 0,
    val travelDate: String = "",
    val type: Int = 0,
    val userList: List<UserEntity> = emptyList(),
    val userRemark: String = "",
    val verifyCode: String = "",
    val vipPrice: Int = 0,
    val webpageUrl: String = ""
)
