package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes on the payload of successful results; error results are thrown as ServerException.
class UnwrapResultCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    /**
     * Used as an expression, so the when must cover every ApiResult case; a new subtype needs a
     * branch.
     */
    suspend fun unwrapResult(value: ApiResult<T>) =
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }

    /**
     * Throwing here aborts the upstream collect, so no results after an error reach collector.
     */
    override suspend fun emit(value: ApiResult<T>) {
        unwrapResult(value)
    }
}
