/*
 * Fetches one travel SPU's detail by id and coordinates, wrapped in a flow whose API request runs
 * only when it is collected. A response code of 0 becomes a Success, with missing data replaced by
 * a default entity. Any other code becomes an Error carrying the server code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

suspend fun TravelHomeRepo.getSpuGetDetailList(
    id: Int,
    lat: String,
    lng: String
): Flow<ApiResult<SpuGetDetailEntity>> = flow<ApiResult<SpuGetDetailEntity>> {
    val response: HttpResponse<SpuGetDetailEntity> =
        this@getSpuGetDetailList.api.getTravelSpuDetail(id, lat, lng)
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // 无数据时：列表类型给空列表，其它类型用参数全可选的构造器创建默认实例
        if (response.data == null) {
            if (!SpuGetDetailEntity::class.isSubclassOf(List::class)) {
                // Picks the first constructor that can be called with no arguments, and callBy
                // with an empty map fills every optional parameter with its default. If no such
                // constructor exists, c is null, so the emitted Success carries null.
                val c =
                    SpuGetDetailEntity::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { it.isOptional } }
                        ?.callBy(mapOf())
                response.data = c
            } else
                response.data = emptyList<Any>() as SpuGetDetailEntity
        }
        emit(ApiResult.Success(response.data))
    } else
        emit(ApiResult.Error(response.code, response.msg))
}
