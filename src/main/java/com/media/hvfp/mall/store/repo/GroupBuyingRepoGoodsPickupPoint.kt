/*
 * Loads one merchant's pickup points as a cold flow that emits a single ApiResult each time it is
 * collected; code 0 gives Success and other codes give Error with the code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

fun GroupBuyingRepo.goodsPickupPoint(merchantId:Int): Flow<ApiResult<List<PickupPointEntity>>> = flow {
    // The request runs only when the flow is collected, so each collector triggers its own call.
    val response = api.getPickupPointList(merchantId)
    Logger.log(
        "handResForResponse",
        "handResForResponse:${response.code}"
    )
    if (response.code ==  0) {
        val listType = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (listType) {
                // A null payload on success becomes an empty list, so Success here never carries
                // null.
                response.data = Collections.emptyList<PickupPointEntity>()
            } else {
                // Fall back to an instance built by a constructor that needs no arguments
                val c = List::class.constructors.firstOrNull { c ->
                    c.parameters.isEmpty() || c.parameters.all { it.isOptional } }
                response.data = c?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else emit(ApiResult.Error(response.code, response.msg))
}
