/*
 * Groups three lists of TproductPriceEntity under the property names shown, each an empty list by
 * default.
 */
package com.media.hvfp.mall.travel.entity

data class SystemDictDataTypesEntity(
    val tproduct_price: List<TproductPriceEntity> = emptyList(),
    val tproduct_serve_days: List<TproductPriceEntity> = emptyList(),
    val ttrade_order_type: List<TproductPriceEntity> = emptyList()
)
