/*
 * Sends a favorite edit, with the params map serialised to JSON by gson, and emits one ApiResult:
 * Success with the returned Int on code 0, else Error with the server's code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal fun StoreRepo.favoriteGoodsFlow(params: Map<*, *>): Flow<ApiResult<Int?>> =
    flow {
        val body = gson.toJson(params).toJsonBody()
        val response = getApi.editFavorite(body)
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            if (response.data == null) {
                //是空
                if (Int::class.isSubclassOf(List::class)) {
                    //如果是列表
                    response.data = Collections.EMPTY_LIST as Int
                } else {
                    //不是列表
                    response.data = Int::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }?.callBy(emptyMap())
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
