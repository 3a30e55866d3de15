/*
 * Forwards the payload of each successful ApiResult downstream and turns an Error result into a
 * thrown ServerException that carries its code and message.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class LaunchForResult5MapCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        value.unwrap()
    }

    private suspend fun ApiResult<*>.unwrap() {
        // The throw stops collection of the source flow at the first Error.
        when (this) {
            is ApiResult.Success -> downstream.emit(payload)
            is ApiResult.Error -> throw ServerException(code, message)
        }
    }
}
