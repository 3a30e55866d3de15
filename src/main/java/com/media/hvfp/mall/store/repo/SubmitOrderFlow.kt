package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * Submits an order with the given JSON params and emits the result.
 * A successful response without data gets a default instance built from a constructor
 * whose parameters are all optional (or null if there is none).
 */
suspend inline fun FlowCollector<ApiResult<SubmitOrderResultEntity>>.submitOrderFlow(
    repo: StoreRepo,
    params: String
) {
    val response =
        repo.api.submitPayOrder(
            repo.toJsonBody(
                params
            )
        )
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    // Any code other than 0 emits Error with code and msg, and data is not read.
    if (response.code == 0) {
        val listReturnType = SubmitOrderResultEntity::class.isSubclassOf(List::class);
        if (response.data == null) {
            if (!listReturnType) {
                // Picks the first constructor with defaults for every parameter, so callBy with no
                // arguments builds a default result. If none exists, data stays null and Success
                // emits null.
                val cc = SubmitOrderResultEntity::class.constructors.firstOrNull { c ->
                    c.parameters.all { p -> p.isOptional }
                }
                response.data = cc?.callBy(mapOf())
            } else {
                response.data = listOf<SubmitOrderResultEntity>() as SubmitOrderResultEntity //默认空集合
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
