/*
 * Submits an order by turning the params string into a request body, and emits the server reply
 * once as an ApiResult when the flow is collected. Code 0 maps to Success and any other code to
 * Error with the server's code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun GroupBuyingRepo.submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> = flow {
    api.submitPayOrder(toJsonBody(params)).also {
        Logger.log("handResForResponse", "handResForResponse:${it.code}")
    }.apply {
        if (code == 0) {
            // Missing data falls back to an empty list or a default-constructed instance
            if (data == null) {
                val isList = SubmitOrderResultEntity::class.isSubclassOf(List::class)
                if (isList) {
                    data = listOf<SubmitOrderResultEntity>() as SubmitOrderResultEntity
                } else {
                    // callBy with an empty map fills every parameter from its default; without
                    // such a constructor, data remains null.
                    val clCtor = SubmitOrderResultEntity::class.constructors.find { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    data = clCtor?.callBy(emptyMap())
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(code, msg))
        }
    }
}
