/*
 * Wraps a flow of ApiResult pages as a flow of plain reply pages, unwrapping each item as it is
 * collected.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ReplyFlow(
    private val source: Flow<ApiResult<PageEntity<GoodsCommentReplyEntity>>>,
) : Flow<PageEntity<GoodsCommentReplyEntity>> {
    override suspend fun collect(
        collector: FlowCollector<PageEntity<GoodsCommentReplyEntity>>,
    ) {
        // Each collection re-collects the source, and an Error item throws ServerException.
        source.collect(ApiResultUnwrapper(collector))
    }
}
