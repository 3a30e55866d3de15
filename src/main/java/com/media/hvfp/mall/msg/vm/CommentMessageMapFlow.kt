/*
 * Presents a flow of ApiResult pages as a flow of plain pages, decoding them lazily.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CommentMessageMapFlow(
    private val upstream: Flow<ApiResult<PageEntity<SubjectCommentMsgEntity>>>
) : Flow<PageEntity<SubjectCommentMsgEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectCommentMsgEntity>>) {
        // Each collect runs the upstream again with a fresh collector, and an Error result ends it
        // by exception.
        upstream.collect(CommentMessageMapCollector(collector))
    }
}
