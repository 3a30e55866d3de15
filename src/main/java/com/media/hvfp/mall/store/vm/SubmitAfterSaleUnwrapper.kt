/*
 * Passes each success payload on to the downstream collector and turns each error result into a
 * thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitAfterSaleUnwrapper<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    /**
     * The throw ends collection of the source, so no later results are delivered.
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(
                value.code,
                value.message
            )
        }
    }
}
