/*
 * Turns a flow of ApiResult wrappers into a flow of bare AnthologyCategoryEntity values. Each
 * Success forwards its payload downstream. An Error is thrown as a ServerException carrying the
 * same code and message, and it surfaces as the flow's failure cause.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class AnthologyDetailsFlow(private val flow: Flow<ApiResult<AnthologyCategoryEntity>>) : Flow<AnthologyCategoryEntity> {

    override suspend fun collect(collector: FlowCollector<AnthologyCategoryEntity>) {
        flow.collect(object : FlowCollector<ApiResult<AnthologyCategoryEntity>> {
            override suspend fun emit(value: ApiResult<AnthologyCategoryEntity>) {
                // Throwing here ends the upstream collect, so no result after the first Error is
                // delivered.
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }

}
