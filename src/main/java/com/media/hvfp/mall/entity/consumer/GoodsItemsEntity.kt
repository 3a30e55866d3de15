/*
 * Holds one cart or order line item and builds display strings for its specs and prices when
 * constructed. cartId has no default, so callers must pass it, though it may be null.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.ext.formatPrice

//商品数据
data class GoodsItemsEntity(
    //默认为0，
    val id: Int = 0,
    val cartId: Int?,
    val categoryId: Int = 0,
    val count: Int = 0,
    val merchantId: Int = 0,
    //商品url
    val picUrl: String = "",
    //价格
    val price: Int = 0,
    val skuId: Int = 0,
    val spuId: Int = 0,
    val spuName: String = "",
    //真实支付价格
    val payPrice: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val properties: List<SkuPropertiesEntity> = listOf()
) {
    //规格值用"/"连接成字符串
    var goodsSpecs = ""
    //单价
    var goodsOnePrice = ""
    //真实支付价格
    var goodsPayPrice = ""
    /**
     * Runs after the field defaults, so these assignments replace the empty strings. The derived
     * vars sit outside the constructor, so equals, hashCode and toString ignore them.
     */
    init {
        // Joins each property's valueName, e.g. values Red and XL give Red/XL; an empty list gives
        // an empty string.
        goodsSpecs = properties.joinToString("/") { it.valueName }
        goodsOnePrice = price.toString().formatPrice()
        goodsPayPrice =  payPrice.toString().formatPrice()
    }
}
