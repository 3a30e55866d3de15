/*
 * Loads the details of one goods item by id as a cold flow that emits a single ApiResult per
 * collection, mapping response code zero to Success and any other code to Error with code and
 * message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun StoreRepo.goodsDetails(id: Int): Flow<ApiResult<GoodsDetailsEntity>> = flow {
    val response = api.getGoodsDetail(id)
    Logger.log("handResForResponse","handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = GoodsDetailsEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance from a constructor that needs no arguments
                val constructor = GoodsDetailsEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map fills every optional parameter from its default; if no
                // such constructor exists, the data stays null and Success carries null.
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = emptyList<Any>() as GoodsDetailsEntity
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
