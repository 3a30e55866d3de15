/*
 * Runs one network request flow for a view model. It checks connectivity, turns each Error result
 * into a thrown ServerException, and brackets collection with the model's loading hooks. Failures
 * are reported as UiState.Error on resultState, and each payload goes to the success callback.
 */
package org.almenex.hvfp.base.frame

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class LaunchForNetBlock<T>(val model: BaseViewModel, val flow: Flow<ApiResult<T>>, private val success: suspend (value: T) -> Unit) {

    suspend fun run() {
        // Without a connection the flow is not collected; an error state is emitted instead.
        if (!NetworkStateMonitor.isConnected()) {
            // Maps a fresh UnknownHostException, so the offline case gets whatever code and
            // message the mapper gives that exception.
            val throwable: ResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000 because nextInt(1000) yields 0 to 999; for
            // example, a draw of 41 gives ":42".
            model.resultState.emit(
                UiState.Error(
                    code = throwable.code,
                    msg = throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        // flowOn moves only the source and this map onto IO, while onStart, onCompletion, catch
        // and collect stay in the caller's context.
        flow.map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart { model.startLoading() }
            .onCompletion { model.finishLoading(it) }
            .catch {
                // catch receives upstream failures, including ServerException from the map, after
                // onCompletion has already seen them. Exceptions thrown in collect by the success
                // callback are not caught here.
                handleNetError(it)
                val throwable: ResponseThrowable = ThrowableMapper.toResponseThrowable(it)
                model.resultState.emit(UiState.Error(code = throwable.code, msg = throwable.errMsg))
            }
            .collect { launchForNetSuccess(it, success) }
    }

}
