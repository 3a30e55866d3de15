/*
 * Loads one page of filtered carpool orders for a travel date, sending null for both coordinates,
 * and emits a single ApiResult into the receiving collector. A response code of 0 becomes a
 * Success and any other code becomes an Error carrying the server code and message. When a
 * successful response has no data, a placeholder is assigned before emitting.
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
 * 仅按出行日期加载拼车分页列表（不传经纬度）。
 */
internal suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.combinationByTravelDateFlow(
    repo: TravelHomeRepo,
    travelDate: String,
    pageNo: Int,
    pageSize: Int,
    serveDays: String,
    categoryId: Int,
    price: String,
    joinNum: Int,
) {
    val response = repo.api.getCombinationOrderPageFiltered(
        travelDate = travelDate,
        lat = null,
        lng = null,
        pageNo = pageNo,
        pageSize = pageSize,
        serveDays = serveDays,
        categoryId = categoryId,
        price = price,
        joinNum = joinNum,
    )
    Logger.d("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // This reflection check runs at call time and decides which kind of placeholder replaces
        // missing data.
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // 取无参或参数全部可选的构造器创建空数据
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // If no constructor qualifies, constructor is null, the cast keeps that null, and
                // Success is emitted with null data.
                @Suppress("UNCHECKED_CAST")
                response.data = constructor?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
            } else {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        // A non-zero code reaches the collector as an Error value rather than as a thrown
        // exception.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
