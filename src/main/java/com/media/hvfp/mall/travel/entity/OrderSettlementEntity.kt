/*
 * Holds an order's settlement data in an immutable data class; travelDate has no default, so every
 * caller must supply it.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.consumer.GoodsPriceEntity

data class OrderSettlementEntity(
        val address: AddressEntity = AddressEntity(),
        val items: List<ItemEntity> = emptyList(),
        val price: GoodsPriceEntity = GoodsPriceEntity(),
        val totalPoint: Int = 0,
        val travelDate: String,
        val type: Int = 0,
        val usedPoint: Int = 0
)
