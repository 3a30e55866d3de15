/*
 * Posts the params as JSON to the favorite-editing endpoint and emits one ApiResult per call:
 * Success with the response data when the code is 0, otherwise Error with the code and message. On
 * success, null data is replaced by a default Int before it is emitted, so collectors still get a
 * value.
 */
package com.media.hvfp.mall.player.vm

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<Int>>.favoriteGoods(
    repo: VideoRepo,
    params: Map<String, Any>
) {
    with(repo) {
        val response = api.editFavorite(toJsonBody(gson.toJson(params)))
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // Int is not a List subtype, so isList is false and null data takes the
            // constructor-based default.
            val isList = Int::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Default value built from a constructor that needs no arguments; when none
                    // exists or the call fails, data falls back to 0.
                    response.data = runCatching {
                        Int::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    }.getOrNull() ?: 0
                } else {
                    response.data = Collections.EMPTY_LIST as Int
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
