/*
 * Turns a flow of API results into plain Boolean payloads, emitting each success in order; the
 * first error result throws ServerException and ends collection, so later results are never
 * delivered.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 *  打上印章
 */
internal class VideoCommentStampRecordFlow(
    private val upstream: Flow<ApiResult<Boolean>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            when(it){
                is ApiResult.Success ->{
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
