/*
 * Pushes one order-details value into the view model's orderDetailsFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity

suspend fun GoodsAfterSaleVM.emitOrderDetails(value: GoodsOrderDetailsEntity) {
    orderDetailsFlow.emit(value)
}
