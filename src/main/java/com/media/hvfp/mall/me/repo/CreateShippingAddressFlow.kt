/*
 * Sends the given address parameters to the create-address call as a JSON body and emits a single
 * ApiResult per collection. The result is Success with the response data when the code is 0, and
 * Error with the code and message otherwise.
 */
package com.media.hvfp.mall.me.repo

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

fun SettingRepo.createShippingAddress(params: String): Flow<ApiResult<Int>>
= flow {
    val response = api.createAddress(toJsonBody(params))
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Int is not a List subtype, so isList is false here and null data goes through the
        // constructor lookup below.
        val isList = Int::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // 没有数据时用无参（或参数全部可选）的构造函数创建默认值
                response.data = Int::class.constructors
                    .firstOrNull { it.parameters.isEmpty() || it.parameters.all { p -> p.isOptional } }
                    ?.callBy(emptyMap())
            } else {
                response.data = Collections.EMPTY_LIST as Int
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
