/*
 * Runs an ApiResult flow for a view model, reporting Start, Error and Completion as UiState values
 * on its resultState and passing each unwrapped payload to success. Connectivity is checked first,
 * and when offline only an Error is emitted and the flow is never collected. Error results are
 * thrown as ServerException inside map, so they reach the same catch as transport failures.
 */
package org.almenex.hvfp.base.frame

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

// region 执行协程 回调实现
class LaunchForResult4<T: Any>(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<T>>,
    private val success: suspend (T) -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a random number from 1 to 1000, as in "msg:417", so repeated offline
            // errors differ in text.
            viewModel.resultState.emit(UiState.Error(exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }

        // flowOn moves only map onto Dispatchers.IO, and the operators after it run in the
        // caller's context.
        flow
            .map { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> apiResult.payload
                    is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .onStart {
                viewModel.resultState.emit(UiState.Start)
            }
            .catch {
                it.printStackTrace()
                val exception = ThrowableMapper.toResponseThrowable(it)
                viewModel.resultState.emit(UiState.Error(exception.code, exception.errMsg))
            }
            .onCompletion {
                // Also runs after catch has handled an error, so Completion follows Error.
                viewModel.resultState.emit(UiState.Completion)
            }
            .collect {
                success(it)
            }
    }
}
// endregion
