/*
 * Turns a flow of ApiResult sub-comment pages into a flow of bare pages by collecting the source
 * through VideoSubCommentMapper, so an Error result ends collection with ServerException.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class VideoSubCommentFlow(
    private val source: Flow<ApiResult<SubCommentPageEntity>>,
) : Flow<SubCommentPageEntity> {

    override suspend fun collect(collector: FlowCollector<SubCommentPageEntity>) {
        source.collect(VideoSubCommentMapper(collector))
    }
}
