/*
 * Fetches one page of first-level comments for a subject and emits the outcome as an ApiResult on
 * the calling flow. The subject id, page number and page size go straight to repo.api. A nonzero
 * code becomes Error; otherwise Success carries the page, and a null page is first replaced by
 * reflection.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

/**
 * The suppression covers casts from the star-typed reflective result to the generic page type,
 * which erasure leaves unchecked at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<ApiResult<PageEntity<OneLevelCommentEntity>>>.videoCommentResponse(
    repo: VideoRepo, subjectId: Int,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.api.getSubjectCommentPage(subjectId, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code != 0) {
        emit(ApiResult.Error(response.code, response.msg))
    } else {
        // A missing body becomes an empty list or an instance built by a no-argument constructor
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // A constructor qualifies when each parameter has a default, so callBy with an
                // empty map takes every default.
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as PageEntity<OneLevelCommentEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as PageEntity<OneLevelCommentEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    }
}
