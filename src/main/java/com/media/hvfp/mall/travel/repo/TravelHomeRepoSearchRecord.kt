/*
 * Fetches one page of travel search records for pageNo and pageSize and emits a single ApiResult:
 * Success for response code 0, and Error carrying the code and message for anything else. The
 * response's data field is overwritten in place before the Success is built.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SearchHotEntity>>>.emitSearchRecordPage(repo:TravelHomeRepo,pageNo: Int, pageSize: Int) {
    val response = repo.api.getTravelSearchRecordPage(pageNo, pageSize)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A missing payload becomes an empty list or an instance built without arguments
        if (response.data == null) {
            if (!isList) {
                // Takes the first constructor callable without arguments; if none exists,
                // constructor is null and the Success carries null data.
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as PageEntity<SearchHotEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as PageEntity<SearchHotEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
