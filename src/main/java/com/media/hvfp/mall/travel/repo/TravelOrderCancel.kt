package com.media.hvfp.mall.travel.repo

import logging.Logger2
import com.media.hvfp.mall.app.MallApiService as MallApi
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf
import java.util.Collections

/**
 * Emits one result per cancellation request: Success only for code 0, else Error with the server's
 * code and message.
 */
suspend fun FlowCollector<ApiResult<Boolean>>.travelOrderCancel(api: MallApi, id: Int) {
    val response = api.cancelTravelOrder(id)
    Logger2.e("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isListResult = Boolean::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or a default-constructed instance
        if (response.data == null) {
            if (isListResult) {
                response.data = Collections.EMPTY_LIST as Boolean
            } else {
                response.data = Boolean::class.constructors.firstOrNull {
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }?.callBy(mapOf())
            }
        }
        // Success may still carry null when the fallback finds no constructor without required
        // parameters.
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
