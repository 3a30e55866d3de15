/*
 * Fetches one page of replies under a parent comment within a subject and emits the outcome as an
 * ApiResult on the calling flow.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<SubCommentPageEntity>>.videoSecondLevelCommentResponse(
    repo: VideoRepo, subjectId: Int,
    parentId: Int,
    pageNo: Int,
    pageSize: Int
) {
    // subjectId and parentId together select the thread; pageNo and pageSize are passed through
    // unchanged, with no range check here.
    val response = repo.api.getSubCommentPage(subjectId, parentId, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code != 0) {
        emit(ApiResult.Error(response.code, response.msg))
    } else {
        // A missing body becomes an empty list or an instance built by a no-argument constructor
        val isList = SubCommentPageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // The first constructor with no parameters, or with only defaulted ones, is called
                // with an empty argument map; if none exists, data stays null and Success carries
                // null.
                val constructor = SubCommentPageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = Collections.EMPTY_LIST as SubCommentPageEntity
            }
        }
        emit(ApiResult.Success(response.data))
    }
}
