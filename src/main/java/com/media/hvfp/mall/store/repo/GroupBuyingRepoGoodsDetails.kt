/*
 * Fetches one goods-detail record by id as a cold flow that emits one ApiResult per collection:
 * code 0 yields Success, and any other code yields Error with the server's code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

fun GroupBuyingRepo.goodsDetails(id:Int): Flow<ApiResult<GoodsDetailsEntity>> = flow {
    val response = api.getGoodsDetail(id)
    Logger.log(
        "handResForResponse",
        "handResForResponse:${response.code}"
    )
    if (response.code ==  0) {
        // Chooses what replaces a null payload: an empty list if the entity type is a List,
        // otherwise a freshly built instance.
        val listType = GoodsDetailsEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (listType) {
                response.data = Collections.emptyList<Any>() as GoodsDetailsEntity
            } else {
                // Fall back to an instance built by a constructor that needs no arguments
                val c = GoodsDetailsEntity::class.constructors.firstOrNull { c ->
                    c.parameters.isEmpty() || c.parameters.all { it.isOptional } }
                // If no such constructor exists, c is null, data stays null and Success carries
                // null.
                response.data = c?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else emit(ApiResult.Error(response.code, response.msg))
}
