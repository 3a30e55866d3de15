/*
 * Creates an order by posting a JSON body built from the params string, then emits one ApiResult:
 * Success with the order info on code 0, otherwise Error carrying the server code and message. On
 * success with a null payload, reflection tries to build a default instance.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal fun StoreRepo.createOrderFlow(params: String): Flow<ApiResult<CreateOrderInfoEntity?>> =
    flow {
        val body = toJsonBody(params)
        val response = api.createOrder(body)
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            if (response.data == null) {
                //是空
                if (CreateOrderInfoEntity::class.isSubclassOf(List::class)) {
                    //如果是列表
                    response.data = Collections.EMPTY_LIST as CreateOrderInfoEntity
                } else {
                    //不是列表
                    response.data = CreateOrderInfoEntity::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }?.callBy(emptyMap())
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
