/*
 * Gives each order state a fixed integer code, spaced in steps of ten.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Sealed, so `when` expressions over it can be exhaustive.
 */
sealed class OrderStatus(val status: Int) {
    data object PendingPayment : OrderStatus(0)
    data object AwaitingShipment : OrderStatus(10)
    data object Shipped : OrderStatus(20)
    data object Completed : OrderStatus(30)
    data object Closed : OrderStatus(40)
    data object AfterSales : OrderStatus(50)
}
