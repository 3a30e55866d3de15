/*
 * Fetches one filtered page of combination orders and emits a single ApiResult to the collector.
 * On code 0, a missing page body is filled in by reflection before Success is emitted; any other
 * code emits Error with the server's code and message.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun TravelHomeRepo.emitCombinationPage(
    collector: FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>,
    pageNo: Int,
    pageSize: Int,
    serveDays: String,
    categoryId: Int,
    price: String,
    joinNum: Int
) {
    // The first three arguments are always null; only the paging and filter values come from the
    // caller.
    val response = api.getCombinationOrderPageFiltered(
        null,
        null,
        null,
        pageNo,
        pageSize,
        serveDays,
        categoryId,
        price,
        joinNum
    )
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        if (response.data == null) {
            // Missing data: an empty list for list types, otherwise an instance built by a constructor that needs no arguments
            response.data = if (PageEntity::class.isSubclassOf(List::class)) {
                emptyList<CombinationPageEntity>() as PageEntity<CombinationPageEntity>
            } else {
                // Takes the first constructor whose parameters all have defaults and calls it with
                // none; if there is no such constructor, Success still carries null.
                PageEntity::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
            }
        }
        collector.emit(ApiResult.Success(data = response.data))
    } else {
        collector.emit(ApiResult.Error(code = response.code, errorMsg = response.msg))
    }
}
