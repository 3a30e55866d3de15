/*
 * Sends one save request through a flow and reports its progress: loading, error and completion
 * states go to the base view model's resultState, and the unwrapped Boolean goes to the given
 * SendSubjectVM's saveResult. When offline, the flow is never collected and only an error is
 * emitted. Otherwise onStart, map, catch and onCompletion each emit their state in turn around the
 * collection.
 */
package com.media.hvfp.mall.home.vm

import logging.Logger
import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun BaseViewModel.sendSubjectUpdate(flow: Flow<ApiResult<Boolean>>, vm: SendSubjectVM) {
    // Without a connection the flow is not run; a network error is reported instead
    if (!NetworkStateMonitor.isConnected()) {
        // Mapping an UnknownHostException gives the offline case the same code and message as a
        // failed host lookup.
        val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) + 1 falls in 1..1000, so the message becomes, for example,
        // "errMsg:37".
        resultState.emit(
            UiState.Error(
                exception.code, exception.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // flowOn moves only the upstream request and this map onto IO; catch, onStart, onCompletion
    // and collection run in the caller's context.
    flow.map { state ->
        // Unwrap successful results; server errors are thrown and handled in catch
        when (state) {
            is ApiResult.Success -> state.payload
            is ApiResult.Error -> throw ServerException(state.code, state.message)
        }
    }.flowOn(Dispatchers.IO).catch { e ->
        e.printStackTrace()
        val exception = ThrowableMapper.toResponseThrowable(e)
        Logger.log(
            "exception",
            "" + exception.code + "---" + exception.errMsg
        )
        // A 401 is logged but no error state is emitted for it.
        if (exception.code != 401) {
            resultState.emit(
                UiState.Error(exception.code, exception.errMsg)
            )
        }
    }.onStart {
        resultState.emit(UiState.Loading(true))
    }.onCompletion {
        // Because catch sits upstream, a handled error reaches here with a null cause; a non-null
        // cause means something ended the flow past catch, such as cancellation.
        Logger.log("cause", "" + it?.stackTraceToString())
        if (it != null) {
            resultState.emit(UiState.Completed(true))
        } else {
            resultState.emit(UiState.Completed(false))
        }
    }.collectLatest { list ->
        vm.saveResult.emit(list)
    }
}
