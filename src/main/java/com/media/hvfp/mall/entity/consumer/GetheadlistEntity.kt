/*
 * Holds one list entry's activity, order, user and price fields as plain read-only integers and
 * strings.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Every property defaults to 0 or an empty string, so an instance can be built with no arguments.
 */
data class GetheadlistEntity(
    val activityId: Int = 0,
    val avatar: String = "",
    val combinationPrice: Int = 0,
    val count: Int = 0,
    val expireTime: String = "",
    val id: Int = 0,
    val nickname: String = "",
    val orderId: Int = 0,
    val picUrl: String = "",
    val spuName: String = "",
    val status: Int = 0,
    val userCount: Int = 0,
    val userSize: Int = 0
)
