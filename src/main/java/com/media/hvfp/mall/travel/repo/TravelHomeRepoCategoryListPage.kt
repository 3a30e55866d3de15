/*
 * Loads the travel category list with parentId 0 and emits one ApiResult: Success when the
 * response code is 0, otherwise Error.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun TravelHomeRepo.emitCategoryListPage(
    collector: FlowCollector<ApiResult<List<GoodsCategoryEntity>>>
) {
    val response = api.getTravelCategoryList(parentId = 0)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Null data is swapped for an empty list, so collectors never receive a null Success
        // payload.
        response.data = response.data ?: emptyList()
        collector.emit(ApiResult.Success(data = response.data))
    } else {
        collector.emit(ApiResult.Error(code = response.code, errorMsg = response.msg))
    }
}
