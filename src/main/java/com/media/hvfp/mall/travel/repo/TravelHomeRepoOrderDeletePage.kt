/*
 * Deletes a travel order by id and wraps the api reply in a cold Flow that, once collected, makes
 * the call and emits a single ApiResult.
 */
package com.media.hvfp.mall.travel.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

fun TravelHomeRepo.getOrderDeletePage(id: Int): Flow<ApiResult<Boolean>> = flow {
    val response = api.deleteTravelOrder(id)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    // Only code 0 counts as success; any other code goes out as an Error carrying the server's
    // code and message.
    if (response.code == 0) {
        // Boolean is not a List, so this is false and a null body becomes true.
        val isList = Boolean::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                response.data = true
            } else {
                response.data = Collections.EMPTY_LIST as Boolean
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
