/*
 * Loads one page of filtered carpool orders near the given coordinates without a travel date, then
 * emits exactly one ApiResult into the receiving collector. The server response code picks the
 * outcome: 0 gives Success and anything else gives Error with the code and message. Null data on
 * success is first replaced through reflection, either by an instance from a no-argument or
 * all-optional constructor or by the empty list.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 按经纬度加载拼车分页列表（不传出行日期）。
 */
internal suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.combinationFilteredFlow(
    repo: TravelHomeRepo,
    lat: String,
    lng: String,
    pageNo: Int,
    pageSize: Int,
    serveDays: String,
    categoryId: Int,
    price: String,
    joinNum: Int,
) {
    // travelDate is sent as null, so only the coordinates and the remaining filters narrow the
    // page.
    val response = repo.api.getCombinationOrderPageFiltered(
        travelDate = null,
        lat = lat,
        lng = lng,
        pageNo = pageNo,
        pageSize = pageSize,
        serveDays = serveDays,
        categoryId = categoryId,
        price = price,
        joinNum = joinNum,
    )
    Logger.d("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // 取无参或参数全部可选的构造器创建空数据
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                @Suppress("UNCHECKED_CAST")
                response.data = constructor?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
            } else {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            }
        }
        // response.data may still be null here when no suitable constructor was found.
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
