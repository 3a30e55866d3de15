/*
 * A Flow adapter that unwraps ApiResult values: it hands each Success payload to the collector and
 * ends collection with a ServerException on the first Error.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsCommentReplyFlow(
    private val upstream: Flow<ApiResult<PageEntity<GoodsCommentReplyEntity>>>
) : Flow<PageEntity<GoodsCommentReplyEntity>> {

    override suspend fun collect(
        collector: FlowCollector<PageEntity<GoodsCommentReplyEntity>>
    ) {
        // Each collect call re-collects upstream; throwing on an Error aborts that collection, so
        // later results are never emitted.
        upstream.collect { result ->
            when (result) {
                is ApiResult.Success -> collector.emit(result.data)
                is ApiResult.Error -> throw ServerException(
                    result.code,
                    result.message
                )
            }
        }
    }
}
