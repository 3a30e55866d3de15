package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes on the payload of a successful result and turns an error result into a ServerException.
class AfterSaleCollector<T>(private val collector: FlowCollector<T>): FlowCollector<ApiResult<T>>{
    /**
     * Result values pass through in order until the first error, which stops the source.
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing here ends the upstream collection, so no later result is seen.
                throw ServerException(
                    value.code,
                    value.message
                )
            }
        }
    }
}
