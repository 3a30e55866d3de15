/*
 * Unwraps ApiResult values for a downstream collector, forwarding success payloads and throwing on
 * errors.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ApiResultMapper<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing here aborts collection, so no later results reach the wrapped
                // collector.
                throw ServerException(value.code, value.message)
            }
        }
    }

}
