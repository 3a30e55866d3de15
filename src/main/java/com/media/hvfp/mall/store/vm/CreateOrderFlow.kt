/*
 * Submits an order as JSON built from the pay-order id and channel, storing the entity id in a
 * shared IntRef that saveSubmitResult later copies onto the server's result.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import logging.Logger
import util.formatId

internal fun GoodsPlaceOrderVM.createOrderFlow(
    entity: CreateOrderInfoEntity,
    channel: String,
    orderId: Ref.IntRef
): Flow<SubmitOrderResultEntity> {
    Logger.log("createOrder", entity.toString())
    Logger.log("channel", "channel:${channel}")
    orderId.element = entity.id
    val result = mapOf(
        "id" to formatId(entity.payOrderId),
        "channelCode" to channel,
        "displayMode" to "app"
    )
    return repo.submitOrder(gson.toJson(result))
        .unwrapApiResult()
        .flowOn(Dispatchers.IO)
        .catch { reportError(it) }
        .onCompletion { reportCompletion(it) }
}
