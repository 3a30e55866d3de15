/*
 * Unwraps a flow of API results into a flow of their string data, turning error results into
 * thrown exceptions that stop collection.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GetValueByKeyFlow(
    private val flow: Flow<ApiResult<String?>?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect { api ->
            when (api) {
                is ApiResult.Success -> collector.emit(api.data)
                is ApiResult.Error -> throw ServerException(api.code, api.msg)
                // Null results emit nothing, so downstream never sees them.
                null -> {}
            }
        }
    }
}
