/*
 * Unwraps a stream of ApiResult lists into plain string lists, emitting each Success payload
 * downstream unchanged.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class PayChannelFlow(private val source: Flow<ApiResult<List<String>>>) :
    Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // An Error result throws ServerException with its code and message. This stops collecting
        // the source and reaches whoever collects this flow.
        source.collect { apiResult -> when (apiResult) {
            is ApiResult.Success -> collector.emit(apiResult.payload)
            is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
        } }
    }
}
