/*
 * Wraps an ApiResult stream as a flow of plain entities, with errors surfacing as exceptions.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class VideoCommentReplayFlow(
    private val stream: Flow<ApiResult<SubCommentEntity>>
) : Flow<SubCommentEntity> {

    /**
     * Each collection starts a new collection of the wrapped stream.
     */
    override suspend fun collect(sběrač: FlowCollector<SubCommentEntity>) {
        stream.collect(
            VideoCommentReplayCollector(sběrač)
        )
    }
}
