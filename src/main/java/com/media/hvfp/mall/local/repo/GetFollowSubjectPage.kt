/*
 * Fetches one page of followed subjects with the given page number and size, and emits the outcome
 * to the collector. A response code of 0 counts as success and any other code emits an Error
 * carrying that code and message. On success a null body is filled in before emitting, so callers
 * usually get a page rather than null.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlin.collections.emptyMap

suspend fun LocalRepo.getFollowSubjectPage(
    collector: FlowCollector<ApiResult<PageEntity<SubjectEntity>>>,
    pageNo: Int,
    pageSize: Int
) {
    val response = api.getFollowSubjectPage(pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // A missing body is replaced by an empty list or an instance built from optional parameters only
        val needEmpty = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null && needEmpty) {
            @Suppress("UNCHECKED_CAST")
            response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
        } else if (response.data == null) {
            // Picks the first constructor whose parameters are all optional and calls it with no
            // arguments; if there is none, data stays null and Success carries null.
            response.data =
                PageEntity::class.constructors.firstOrNull { c ->
                    c.parameters.isEmpty() || c.parameters.all {
                        it.isOptional
                    }
                }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
        }
        collector.emit(ApiResult.Success(response.data))
    } else {
        collector.emit(ApiResult.Error(response.code, response.msg))
    }
}
