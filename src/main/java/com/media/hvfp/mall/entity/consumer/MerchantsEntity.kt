/*
 * Merchant record combining contact details, review status, rating scores, sales count and
 * favorite flag with its owning user.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.travel.entity.UserEntity

/**
 * Every parameter has a default, so a no-argument instance exists; user defaults to a fresh
 * UserEntity.
 */
data class MerchantsEntity(
    val id: Int = 0,
    val merchantLogo: String = "",
    val merchantName: String = "",
    val userId: Int = 0,
    val contactName: String = "",
    val contactPhone: String = "",
    val merchantType: List<Int> = listOf(),
    val reviewStatus: Int = 0,
    val scores: Float = 0f,
    val qualityScores: Float = 0f,
    val deliveryScores: Float = 0f,
    val benefitScores: Float = 0f,
    val salesCount: Long = 0,
    val favorite: Boolean = false,
    val user: UserEntity = UserEntity()
)
