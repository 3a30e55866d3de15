/*
 * One travel date's price and stock; only select can change after construction.
 */
package com.media.hvfp.mall.travel.entity

data class CalenderEntity(
    val calenderType: Int = 0,
    val count: Int = 0, //成行库存
    val price: Int = 0, //    金额
    val travelDate: String = "", //出行时间
    var select: Boolean = false
)
