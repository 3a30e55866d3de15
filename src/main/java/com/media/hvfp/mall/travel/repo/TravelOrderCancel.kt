package com.media.hvfp.mall.travel.repo

import logging.Logger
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
    Logger.e("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isListResult = Boolean::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or, for this Boolean, true
        if (response.data == null) {
            if (isListResult) {
                response.data = Collections.EMPTY_LIST as Boolean
            } else {
                // Boolean has no constructor reflection can call (kotlin.Boolean's is private), and
                // the backend answers true for a done cancel, so a success without data counts as true.
                response.data = true
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
