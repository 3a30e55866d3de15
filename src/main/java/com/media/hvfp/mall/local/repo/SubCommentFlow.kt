/*
 * Requests one page of sub-comments for a subject and comment, passing pageNo and pageSize through
 * unchanged. It emits one result into the collector: Success when the code is 0, otherwise Error.
 * On success with null data, it tries to substitute a default SubCommentPageEntity built by
 * reflection.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun LocalRepo.subCommentFlow(
    subjectId: Int,
    commentId: Int,
    pageNo: Int,
    pageSize: Int,
    collector: FlowCollector<ApiResult<SubCommentPageEntity?>>
) {
    val resp = api.getSubCommentPage(
        subjectId,
        commentId,
        pageNo = pageNo,
        pageSize = pageSize
    )
    Logger.d("handResForResponse", "handResForResponse:" + resp.code)
    if (resp.code == 0) {
        // Whether the entity type is a List decides how missing data gets filled below.
        val isList = SubCommentPageEntity::class.isSubclassOf(List::class)
        if (resp.data == null) {
            if (!isList) {
                // Fill missing data with an instance built by a constructor that needs no arguments
                val constructor = SubCommentPageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map leaves every optional parameter at its default. If no
                // constructor qualifies, constructor is null, data stays null and Success(null) is
                // emitted.
                resp.data = constructor?.callBy(emptyMap())
            } else {
                resp.data = emptyList<Any>() as SubCommentPageEntity
            }
        }
        collector.emit(ApiResult.Success(resp.data))
    } else {
        // Nonzero codes are forwarded as an Error with the server's code and message.
        collector.emit(ApiResult.Error(resp.code, resp.msg))
    }
}
