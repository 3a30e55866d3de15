/*
 * Turns a flow of ApiResult values into a flow of bare payloads. Each Success payload goes to the
 * wrapped collector, and an Error throws a ServerException that ends the upstream collection.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Forwards the payload of successful results and throws [ServerException] for error results.
 */
internal class SerialResultCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    /**
     * The when is the function's result, so the language requires it to cover every ApiResult
     * case; no else branch is needed.
     */
    override suspend fun emit(result: ApiResult<T>) =
        when (result) {
            is ApiResult.Success -> collector.emit(result.payload)
            is ApiResult.Error ->
                throw ServerException(
                    result.code,
                    result.message
                )
        }
}
