/*
 * Holds one express update's text content and its Long time, defaulting to empty and 0.
 */
package com.media.hvfp.mall.entity.consumer

data class OrderExpressInfoEntity(
    val content: String = "",
    val time: Long = 0
)
