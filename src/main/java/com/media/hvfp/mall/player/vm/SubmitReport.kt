/*
 * Submits a report and reflects it in the view model's result state. When offline it emits an
 * error and returns without collecting the flow. Otherwise it unwraps each ApiResult, sends
 * failures to the error handler, wraps collection in loading and completion states, and records a
 * timestamp on the player view model for each value.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun CoroutineScope.submitReport(
    flow: Flow<ApiResult<Int>>,
    viewModel: BaseViewModel,
    vm: PlayerVM,
) {
    // Without a connection, report the failure instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        // The offline error is built from an UnknownHostException so it goes through the same
        // mapping as request failures. The message suffix is a random number from 1 to 1000.
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        viewModel.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }

    // An error result becomes a ServerException so the catch below handles it like any thrown
    // failure. Because of flowOn(Dispatchers.IO), this map and the upstream run on IO.
    val submitReport = flow.map { result ->
        when (result) {
            is ApiResult.Success -> result.payload
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }.flowOn(Dispatchers.IO)
        .catch {
            handleSubmitReportError(it, viewModel)
        }.onStart {
            showSubmitReportLoading(viewModel)
        }.onCompletion {
            // This sits after catch, so failures already handled there arrive with a null cause.
            handleSubmitReportCompletion(it, viewModel)
        }

    submitReport.collectLatest { value ->
        recordSubmitReportTime(value, vm)
    }
}
