/*
 * Unwraps server results: successes pass their payload downstream and errors become exceptions.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ServerResultCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing stops the source collection, so an upstream catch or the caller
                // receives the server's code and message.
                throw ServerException(
                    value.code,
                    value.message
                )
            }
        }
    }
}
