/*
 * Turns a stream of ApiResult values into a stream of bare payloads: each Success payload is
 * passed to the collector, and an Error becomes an exception.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class VideoSubCommentFlow(private val upstream: Flow<ApiResult<SubCommentPageEntity>>) : Flow<SubCommentPageEntity> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<SubCommentPageEntity>) {
        upstream.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> {
                    // Throwing ends collection of upstream and passes the error to whoever
                    // collects this flow, with the server code and message.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
