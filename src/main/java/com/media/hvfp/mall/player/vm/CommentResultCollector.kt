/*
 * Unwraps each ApiResult for CommentFlow and passes successful pages to the downstream collector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class CommentResultCollector(
    private val downstream: FlowCollector<PageEntity<OneLevelCommentEntity>>
) : FlowCollector<ApiResult<PageEntity<OneLevelCommentEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<OneLevelCommentEntity>>) {
        // An Error result is thrown as a ServerException with its code and message. This ends
        // collection of the source, and whoever collects CommentFlow must handle it.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
