/*
 * Adapts a downstream collector to ApiResult input. It forwards each success payload and throws on
 * an error, which ends collection of the wrapping flow.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class VideoCommentReplayCollector(
    private val streamer: FlowCollector<SubCommentEntity>
) : FlowCollector<ApiResult<SubCommentEntity>> {

    override suspend fun emit(příjem: ApiResult<SubCommentEntity>) {
        when (příjem) {
            is ApiResult.Success -> {
                streamer.emit(příjem.payload)
            }

            is ApiResult.Error -> {
                // The thrown exception reaches whoever collects the flow, carrying the result's
                // code and message.
                throw ServerException(příjem.code, příjem.message)
            }
        }
    }
}
