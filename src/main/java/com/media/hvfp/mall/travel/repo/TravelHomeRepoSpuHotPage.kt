/*
 * Requests one page of hot travel SPUs by page number and size, wrapped in a flow whose request
 * runs on collection. Code 0 emits a Success, putting a default PageEntity in place of absent
 * data. Other codes emit an Error with the server code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

suspend fun TravelHomeRepo.getSpuHotPage(
    pageNo: Int,
    pageSize: Int
): Flow<ApiResult<PageEntity<HotPageEntity>>> = flow<ApiResult<PageEntity<HotPageEntity>>> {
    val response: HttpResponse<PageEntity<HotPageEntity>> =
        this@getSpuHotPage.api.getHotTravelSpuPage(pageNo, pageSize)
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // 无数据时：列表类型给空列表，其它类型用参数全可选的构造器创建默认实例
        if (response.data == null) {
            // This path runs when PageEntity is not a List. The reflectively built instance is
            // cast to the page type, and it stays null when PageEntity has no constructor that is
            // argument-free or has all-optional parameters.
            if (!PageEntity::class.isSubclassOf(List::class)) {
                val c =
                    PageEntity::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { it.isOptional } }
                        ?.callBy(mapOf()) as PageEntity<HotPageEntity>?
                response.data = c
            } else
                response.data = emptyList<Any>() as PageEntity<HotPageEntity>
        }
        emit(ApiResult.Success(response.data))
    } else
        emit(ApiResult.Error(response.code, response.msg))
}
