/*
 * Immutable store card record; defaults on every property allow construction with no arguments.
 */
package com.media.hvfp.mall.entity.consumer

data class StoreCardEntity(
    val id: Long = 0,
    val name: String = "",
    val userSize: Long = 0,
    val spuId: Long = 0,
    val picUrl: String = "",
    val marketPrice: Long = 0,   //会员价格
    val combinationPrice: Long = 0  //拼团价
)
