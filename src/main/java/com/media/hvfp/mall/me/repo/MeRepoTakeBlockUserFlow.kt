/*
 * Sends a block-user request, with the map serialized as a JSON body, inside a cold Flow. It logs
 * the response code, then emits Success with the returned Int when the code is 0, or Error with
 * the code and message otherwise.
 */
package com.media.hvfp.mall.me.repo

import java.util.Collections
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

fun MeRepo.takeBlockUser(map: Map<String, Any?>): Flow<ApiResult<Int>> {
    return flow {
        val response = api.createBlockRecord(gson.toJson(map).toJsonBody())
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list for list types, else an instance from a no-argument constructor
            if (response.data == null)
                // Int is not a List, so the constructor branch runs; if no Int constructor
                // qualifies, firstOrNull gives null and data stays null.
                response.data = if (Int::class.isSubclassOf(List::class))
                    Collections.EMPTY_LIST as Int
                else
                    Int::class.constructors
                        .firstOrNull { it.parameters.isEmpty() || it.parameters.all(KParameter::isOptional) }
                        ?.callBy(emptyMap())
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
