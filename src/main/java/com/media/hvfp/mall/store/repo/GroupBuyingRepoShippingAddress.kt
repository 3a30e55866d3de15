/*
 * Loads the receive-address list as a cold flow that emits one ApiResult per collection: Success
 * for code 0, and Error with the code and message otherwise.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

fun GroupBuyingRepo.shippingAddress(): Flow<ApiResult<List<GoodsReceiveAddress>>> = flow {
    val response = api.getAddressList()
    // Logs only the response code, before the code decides between success and failure.
    Logger.log(
        "handResForResponse",
        "handResForResponse:${response.code}"
    )
    if (response.code ==  0) {
        val listType = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (listType) {
                // On success a null payload is replaced with an empty list, so collectors can
                // iterate without a null check.
                response.data = Collections.emptyList<GoodsReceiveAddress>()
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
