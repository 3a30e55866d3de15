/*
 * Fetches the goods category list as a cold flow that emits one ApiResult each time it is
 * collected: response code zero gives Success with the list, and any other code gives Error with
 * the server code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

@Suppress("UNCHECKED_CAST")
fun StoreRepo.goodsCategory(): Flow<ApiResult<List<GoodsCategoryEntity>>> = flow {
    val response = api.getGoodsCategoryList()
    Logger.log("handResForResponse","handResForResponse:${response.code}")
    if (response.code == 0) {
        // A class counts as its own subclass, so isList is true and a null payload takes the
        // empty-list branch below.
        val isList = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance from a constructor that needs no arguments
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<GoodsCategoryEntity>?
            } else {
                response.data = emptyList<Any>() as List<GoodsCategoryEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
