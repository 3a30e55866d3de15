/*
 * Lighter merchant profile than MerchantsEntity, pairing contact details and an Int sales count
 * with a defaulted UserInfoEntity.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.UserInfoEntity

data class MerchantsInfoEntity(
    val id: Int = 0,
    val merchantLogo: String = "",
    val merchantName: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val salesCount: Int = 0,
    val userId: Int = 0,
    val user: UserInfoEntity = UserInfoEntity()
)
