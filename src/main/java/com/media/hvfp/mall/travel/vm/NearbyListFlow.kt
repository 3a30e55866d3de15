/*
 * Unwraps a stream of ApiResult lists into plain lists, passing each Success payload downstream.
 * The first Error ends the stream with an exception.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class NearbyListFlow(
    private val upstream: Flow<ApiResult<List<SpuGetDetailEntity>>>
) : Flow<List<SpuGetDetailEntity>> {
    override suspend fun collect(collector: FlowCollector<List<SpuGetDetailEntity>>) {
        upstream.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // The throw stops upstream collection and carries the result's code and
                    // message in a ServerException to the downstream error handling.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
