/*
 * Requests the SPU category list for the given coordinates and emits exactly one ApiResult to the
 * collector, chosen by the response code.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun TravelHomeRepo.emitCategoryList(
    collector: FlowCollector<ApiResult<List<CategoryListEntity>>>,
    lat: String,
    lng: String
) {
    val response = api.getSpuCategoryList(lat, lng)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Null data is written back as an empty list, so the Success result always carries a list.
        response.data = response.data ?: emptyList()
        collector.emit(ApiResult.Success(data = response.data))
    } else {
        collector.emit(ApiResult.Error(code = response.code, errorMsg = response.msg))
    }
}
