/*
 * Pairs an order id with its payment order id, both defaulting to 0.
 */
package com.media.hvfp.mall.entity.consumer

data class CreateOrderInfoEntity(val id: Int = 0, val payOrderId: Int = 0)
