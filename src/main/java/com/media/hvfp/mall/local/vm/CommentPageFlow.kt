/*
 * Adapts a flow of API results into a flow of comment pages. Each success is passed on as its
 * payload, and an error is thrown as a ServerException carrying that error's code and message.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 将接口结果转换为分页数据，失败时抛出 ServerException
 */
class CommentPageFlow(private val source: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>) : Flow<PageEntity<OneLevelCommentEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>) {
        this.source.collect(object : FlowCollector<ApiResult<PageEntity<OneLevelCommentEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<OneLevelCommentEntity>>) {
                // The exception thrown here propagates out of the source's collect to whoever
                // collects this flow, so results after an error are not delivered.
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }
}
