/*
 * Turns a flow of API results into a flow of plain page payloads. A success emits its payload. An
 * error throws a ServerException carrying the result's code and message, which ends collection and
 * passes the error to downstream exception handling.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class NearbyCombinationFlowDataCollector(private val source: Flow<ApiResult<PageEntity<CombinationPageEntity>>>) : Flow<PageEntity<CombinationPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        source.collect { value ->
            when (value) {
                is ApiResult.Error -> {
                    // Throwing stops the source, so no later results are emitted.
                    throw ServerException(value.code, value.message)
                }
                is ApiResult.Success -> {
                    collector.emit(value.payload)
                }
            }
        }
    }
}
