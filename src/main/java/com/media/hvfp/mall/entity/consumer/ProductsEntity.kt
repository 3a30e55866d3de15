/*
 * Pairs a SKU id with its combination price, both zero by default.
 */
package com.media.hvfp.mall.entity.consumer

data class ProductsEntity(
    val combinationPrice: Int = 0,
    val skuId: Int = 0
)
