/*
 * Stamps the submit result with the order id captured by createOrderFlow, then publishes it on
 * submitResultFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlin.jvm.internal.Ref

internal suspend fun GoodsPlaceOrderVM.saveSubmitResult(
    entity: SubmitOrderResultEntity,
    orderId: Ref.IntRef
) {
    entity.id = orderId.element
    submitResultFlow.emit(entity)
}
