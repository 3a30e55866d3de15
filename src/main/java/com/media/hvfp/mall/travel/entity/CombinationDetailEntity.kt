/*
 * Holds one SKU's stock, order-quantity limits and travel date.
 */
package com.media.hvfp.mall.travel.entity

data class CombinationDetailEntity(
    val count: Int = 0, //成行库存
    val maxNum: Int = 0, //单笔订单最大购买数量
    val minNum: Int = 0, //单笔订单最小购买数量
    val merchantId: Int = 0,
    val skuId: Int = 0,
    val spuId: Int = 0,

    val travelDate: String = "", //出行时间
    val type: Int = 0,

    var userList: MutableList<UserEntity> = arrayListOf()

)
