/*
 * Requests one page of SPU entries for a category by page number and size through repo.api, logs
 * the response code and emits exactly one ApiResult into the calling collector. Code 0 becomes
 * Success, and a null payload is first replaced by reflection. Any other code becomes Error with
 * the response code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtils
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<PageEntity<SpuPageEntity>>>.emitSpuGoodsPage(repo: TravelHomeRepo, categoryId: Int, pageNo: Int, pageSize: Int) {
    val response = repo.api.getTravelSpuPageByCategory(categoryId, pageNo, pageSize)
    LogUtils.i("handResForResponse", "handResForResponse:${response.code}")
    // Only code 0 counts as success; for example, code 500 skips the fill-in step and emits Error
    // with response.msg.
    if (response.code == 0) {
        // Missing data is replaced by an empty list or a default-constructed instance
        if (response.data == null) {
            response.data =
                if (PageEntity::class.isSubclassOf(List::class)) Collections.EMPTY_LIST as PageEntity<SpuPageEntity>
                else PageEntity::class.constructors.find {
                    // The first constructor whose parameters all have defaults is called with no
                    // arguments; when none matches, data stays null.
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }?.callBy(emptyMap()) as PageEntity<SpuPageEntity>?
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
