package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * Maps a flow of API results to a flow of their Boolean payloads.
 */
internal class ReadCommentMsgFlow(
    private val upstream: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the given collector afresh, so every collection restarts the
        // upstream.
        upstream.collect(ReadCommentMsgCollector(collector))
    }
}
