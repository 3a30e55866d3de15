/*
 * Holds one order's fields, its merchant and its goods items, each with a default so the order can
 * be built with no arguments.
 */
package com.media.hvfp.mall.entity.consumer

data class OrderEntity(
    val combinationRecordId: Int = 0,
    val commentStatus: Boolean = false,
    val createTime: Long = 0L,
    val deliveryType: Int = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val no: String = "",
    val payOrderId: Int = 0,
    val payPrice: Int = 0,
    val productCount: Int = 0,
    val status: Int = 0,
    val type: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val items: List<GoodsItemsEntity> = emptyList()
) {
    /**
     * Declared in the class body, so funType and position start at 0 and stay out of equals,
     * hashCode, copy and toString.
     */
    var funType = 0
    var position = 0

}
