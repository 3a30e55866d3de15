/*
 * Adapts a flow of API results to a flow of plain Booleans. Each collect starts the source again
 * and routes it through VideoCommentStampRecordCollector, so an error result throws.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class VideoCommentStampRecordFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VideoCommentStampRecordCollector(collector))
    }
}
