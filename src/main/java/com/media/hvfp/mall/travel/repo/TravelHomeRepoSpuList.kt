/*
 * Loads the item list for one SPU as a flow that calls the API only when collected. Code 0 emits a
 * Success with the list, using an empty list when data is absent. Any other code emits an Error
 * with the response code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

suspend fun TravelHomeRepo.getSpuList(spuId: Int): Flow<ApiResult<List<SpuItemListEntity>>> =
    flow<ApiResult<List<SpuItemListEntity>>> {
        val response: HttpResponse<List<SpuItemListEntity>> =
            this@getSpuList.api.getSpuItemList(spuId)
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // 无数据时：列表类型给空列表，其它类型用参数全可选的构造器创建默认实例
            if (response.data == null) {
                // List is always a subclass of itself, so this condition is false and the
                // reflective branch never runs. Null data is therefore always replaced by an empty
                // list.
                if (!List::class.isSubclassOf(List::class)) {
                    val c =
                        List::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { it.isOptional } }
                            ?.callBy(mapOf()) as List<SpuItemListEntity>?
                    response.data = c
                } else
                    response.data = emptyList<Any>() as List<SpuItemListEntity>
            }
            // Because null was replaced above, this Success always holds a list, empty when the
            // server sent none.
            emit(ApiResult.Success(response.data))
        } else
            emit(ApiResult.Error(response.code, response.msg))
    }
