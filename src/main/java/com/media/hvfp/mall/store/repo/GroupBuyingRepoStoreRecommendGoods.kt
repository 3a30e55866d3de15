/*
 * Fetches a page of goods recommended for one SPU and emits the result once through a cold flow,
 * so each collection sends a new request. A zero code yields Success, with null data replaced by a
 * reflectively built value where possible. Any other code yields Error with the server's code and
 * message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun GroupBuyingRepo.storeRecommendGoods(pageNo:Int, pageSize:Int, spuId:Int): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
    api.getRecommendedGoodsForSpu(pageNo, pageSize, spuId).also {
        Logger.log("handResForResponse", "handResForResponse:${it.code}")
    }.apply {
        if (code == 0) {
            // Missing data falls back to an empty list or a default-constructed instance
            if (data == null) {
                val isList = PageEntity::class.isSubclassOf(List::class)
                if (isList) {
                    data = listOf<GoodsEntity>() as PageEntity<GoodsEntity>
                } else {
                    // Picks the first constructor that can be called with no arguments; if none
                    // exists, data stays null and Success(null) is emitted.
                    val clCtor = PageEntity::class.constructors.find { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    data = clCtor?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(code, msg))
        }
    }
}
