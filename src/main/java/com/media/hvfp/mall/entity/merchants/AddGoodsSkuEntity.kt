/*
 * Holds one combined SKU when adding goods: integer price fields, stock, volume, weight and its
 * list of property-value pairs.
 */
package com.media.hvfp.mall.entity.merchants

/**
 * 添加商品：组合的sku信息
 */
data class AddGoodsSkuEntity(
    val barCode: String = "",
    val costPrice: Int = 0,
    val firstBrokeragePrice: Int = 0,
    val marketPrice: Int = 0,
    val name: String = "",
    val picUrl: String = "",
    val price: Int = 0,
    val secondBrokeragePrice: Int = 0,
    val stock: Int = 0,
    val volume: Double = 0.0,
    val weight: Double = 0.0,
    var properties: MutableList<GoodsPropertiesEntity>
) {

    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    var checked:Boolean = false  // 是否选中，默认未选中

}
