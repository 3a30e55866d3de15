/*
 * Runs a flow of ApiResult values on a given context, sending payloads to success and any failure,
 * including Error results, to error.
 */
package org.almenex.hvfp.base.frame

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ForResultLauncher(
    private val flow: Flow<ApiResult<*>>,
    private val dispatchers: CoroutineContext,
    private val error: suspend FlowCollector<Any?>.(Throwable) -> Unit,
    private val success: suspend (Any?) -> Unit
) {

    /**
     * Suspends the caller until the flow ends.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The upstream map and source run on dispatchers, while success runs in the caller's
        // context; catch sees ServerException thrown here, yet not exceptions thrown by success.
        flow.map { result ->
            // Unwraps a successful result, turns an error result into a ServerException
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
            .flowOn(dispatchers)
            .catch(error)
            .collect(success)
    }

}
