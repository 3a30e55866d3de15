/*
 * Loads one page of top-level comments for a subject and emits it into the collecting flow as a
 * single ApiResult. Code 0 yields Success with the page, and any other code yields Error with the
 * code and message.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import java.util.Collections
import kotlin.collections.emptyMap
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * The suppression covers the casts below, which narrow the raw reflected PageEntity to
 * PageEntity<OneLevelCommentEntity>; type arguments are erased at runtime, so these casts go
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<ApiResult<PageEntity<OneLevelCommentEntity>>>.emitSubjectDetailsComment(
    repo: LocalRepo,
    subjectId: Int,
    pageNo: Int,
    pageSize: Int
) {
    // pageNo and pageSize are forwarded unchanged, so any paging bounds are left to the API.
    val originData = repo.api.getSubjectCommentPage(subjectId, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:${originData.code}")
    if (originData.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A missing body is replaced by an empty list or by an instance built without arguments
        if (originData.data == null) {
            if (!isList) {
                val constructor = PageEntity::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                originData.data = constructor?.callBy(emptyMap()) as PageEntity<OneLevelCommentEntity>?
            } else {
                originData.data = Collections.EMPTY_LIST as PageEntity<OneLevelCommentEntity>
            }
        }
        emit(ApiResult.Success(originData.data))
    } else {
        emit(ApiResult.Error(originData.code, originData.msg))
    }
}
