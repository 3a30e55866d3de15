/*
 * Unwraps each ApiResult before it reaches the downstream collector, passing successful pages on
 * and turning errors into exceptions.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CommentMessageMapCollector(
    private val downstream: FlowCollector<PageEntity<SubjectCommentMsgEntity>>
) : FlowCollector<ApiResult<PageEntity<SubjectCommentMsgEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<SubjectCommentMsgEntity>>) {
        // An Error result throws ServerException with its code and message, which ends collection
        // so a later catch or the caller sees it.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
