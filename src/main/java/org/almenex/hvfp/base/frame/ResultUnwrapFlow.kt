/*
 * Unwraps ApiResult values like ResponseUnwrapFlow but accepts results of any payload type. It
 * emits payloads as Any?, so callers must cast them, and an Error throws ServerException, which
 * stops collection.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ResultUnwrapFlow(private val source: Flow<ApiResult<*>>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call re-collects the source through a new collector.
        source.collect(UnwrapCollector(collector))
    }

    private class UnwrapCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            when (value) {
                is ApiResult.Success -> downstream.emit(value.payload)
                is ApiResult.Error -> throw ServerException(value.code, value.message)
            }
        }
    }
}
