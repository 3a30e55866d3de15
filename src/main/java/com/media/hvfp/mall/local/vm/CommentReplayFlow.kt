/*
 * Presents a stream of ApiResult-wrapped sub-comments as a plain SubCommentEntity flow.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 评论回复流
 * @property source Flow<ApiResult<SubCommentEntity>>
 */
class CommentReplayFlow(private val source: Flow<ApiResult<SubCommentEntity>>) : Flow<SubCommentEntity> {
    override suspend fun collect(collector: FlowCollector<SubCommentEntity>) {
        // Each collect re-collects source; an Error result surfaces as ServerException thrown from
        // collect.
        source.collect(CommentReplayCollector(collector))
    }
}
