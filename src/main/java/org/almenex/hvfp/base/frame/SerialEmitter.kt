/*
 * Unwraps ApiResult values into a downstream collector: payloads pass on and Error results throw
 * ServerException.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SerialEmitter(private val downstream: FlowCollector<Any?>) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                // The throw stops the upstream collection, so later results are never emitted.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
