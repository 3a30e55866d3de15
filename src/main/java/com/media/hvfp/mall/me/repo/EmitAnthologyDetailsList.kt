/*
 * Requests one page of subjects inside a collection, identified by id, pageNo and pageSize. The
 * result is emitted as one ApiResult: Success with the page when the code is 0, otherwise Error
 * with the code and message. A null page on success is rebuilt through reflection before emission.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitAnthologyDetailsList(
    repo: MySubjectRepo,
    id: Int,
    pageNo: Int,
    pageSize: Int
) {
    // Exceptions from this suspend call are not caught here, so they reach the flow's collector
    // instead of becoming an Error result.
    val response = repo.apiService.getCollectionSubjectPage(id, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Missing data falls back to an empty list or an instance built with default arguments
        if (response.data == null) {
            if (PageEntity::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
            } else {
                // The raw PageEntity class only yields a star-projected instance, so the cast to
                // PageEntity<SubjectEntity>? is unchecked at runtime.
                response.data = PageEntity::class.constructors.firstOrNull {
                    it.parameters.all { p -> p.isOptional }
                }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
