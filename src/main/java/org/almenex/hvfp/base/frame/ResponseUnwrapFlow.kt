/*
 * Adapts a flow of ApiResult into a flow of bare payloads. Each Success payload is forwarded
 * downstream, and the first Error throws ServerException, which ends collection of the source.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * The T : Any bound keeps emitted payloads non-null.
 */
class ResponseUnwrapFlow<T : Any>(private val source: Flow<ApiResult<T>>) : Flow<T> {
    /**
     * Each collect call starts a new collection of the source, wrapped in a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(UnwrapCollector(collector))
    }

    private class UnwrapCollector<T : Any>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<ApiResult<T>> {

        override suspend fun emit(value: ApiResult<T>) {
            when (value) {
                is ApiResult.Success -> downstream.emit(value.payload)
                is ApiResult.Error -> throw ServerException(value.code, value.message)
            }
        }
    }
}
