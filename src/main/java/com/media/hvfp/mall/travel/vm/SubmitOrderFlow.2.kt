/*
 * Turns a flow of API results into a flow of submit-order entities. Each Success payload is passed
 * on, and the first Error ends collection by throwing a ServerException with its code and message.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class SubmitOrderFlow(
    private val source: Flow<ApiResult<SubmitOrderResultEntity>>
) : Flow<SubmitOrderResultEntity> {

    override suspend fun collect(collector: FlowCollector<SubmitOrderResultEntity>) {
        // The throw happens inside source.collect, so a downstream catch or onCompletion receives
        // it.
        source.collect { config ->
            when (config) {
                is ApiResult.Success -> collector.emit(config.payload)
                is ApiResult.Error -> throw ServerException(config.code, config.message)
            }

        }
    }

}
