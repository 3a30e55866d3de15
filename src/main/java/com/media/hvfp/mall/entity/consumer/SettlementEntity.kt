/*
 * Settlement record bundling goods items, price, receive address and used and total point counts.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * A plain class rather than a data class, so equality is by identity and there is no copy.
 */
class SettlementEntity(
    val type: Int = 0,
    val items: List<GoodsItemsEntity> = emptyList(),
    val price: GoodsPriceEntity = GoodsPriceEntity(),
    val address: GoodsReceiveAddress = GoodsReceiveAddress(),
    val usedPoint: Int = 0,
    val totalPoint: Int = 0
)
