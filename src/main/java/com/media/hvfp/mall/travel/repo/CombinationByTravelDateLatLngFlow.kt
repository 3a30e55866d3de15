/*
 * Loads one page of filtered carpool orders for a travel date near given coordinates, passing lat
 * and lng through as strings, and emits one ApiResult into the receiving collector. The request
 * differs from the date-only and location-only loaders only in sending both the date and the
 * coordinates. Code 0 yields Success, with missing data replaced by a placeholder, and other codes
 * yield Error.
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
 * 按出行日期 + 经纬度加载拼车分页列表。
 */
internal suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.combinationByTravelDateLatLngFlow(
    repo: TravelHomeRepo,
    travelDate: String,
    lat: String,
    lng: String,
    pageNo: Int,
    pageSize: Int,
    serveDays: String,
    categoryId: Int,
    price: String,
    joinNum: Int,
) {
    val response = repo.api.getCombinationOrderPageFiltered(
        travelDate = travelDate,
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
    // Only code 0 counts as success. For example, a code of 401 takes the else branch and emits
    // Error(401, msg).
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // The placeholder is written back into response.data, so the Success below reads the
        // replaced value.
        if (response.data == null) {
            if (!isList) {
                // 取无参或参数全部可选的构造器创建空数据
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map lets every optional parameter fall back to its default
                // value.
                @Suppress("UNCHECKED_CAST")
                response.data = constructor?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
            } else {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
