/*
 * Requests one page of goods recommended for a tourist route, keyed by spuId, and emits the
 * outcome once per collection: code zero gives Success with the page, and any other code gives
 * Error with the server code and message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

@Suppress("UNCHECKED_CAST")
fun StoreRepo.getTouristRouteRecommendGoods(pageNo: Int, pageSize: Int,spuId:Int): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
    val response = api.getTravelGoodsPage(pageNo,pageSize,spuId)
    Logger.log("handResForResponse","handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance from a constructor that needs no arguments
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy(emptyMap()) lets each optional parameter take its default value; the
                // unchecked cast supplies the GoodsEntity type argument, and a missing constructor
                // leaves the data null.
                response.data = constructor?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
            } else {
                response.data = emptyList<Any>() as PageEntity<GoodsEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
