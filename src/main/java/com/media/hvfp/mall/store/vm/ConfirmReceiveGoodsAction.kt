/*
 * Sends a confirm-receipt request and reports its progress through the view model's resultState.
 * When the device is offline, it emits an error and returns without collecting the flow. Otherwise
 * it unwraps each ApiResult and maps failures to UiState.Error. It emits Loading before the run
 * and Completed after it, and passes each Boolean payload to ConfirmReceiveTimeUpdater.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

class ConfirmReceiveGoodsAction(private val model: BaseViewModel,
                                private val flow: Flow<ApiResult<Boolean>>,
                                private val vm: OrderDetailsVM) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // This check runs before collection, so no Loading or Completed state is emitted when
        // offline. The error comes from mapping a new UnknownHostException.
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, because nextInt(1000) yields 0 to 999 and
            // inc adds one.
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + Random.nextInt(1000).inc()))
            return
        }

        val flow = flow
            // Unwraps the result, turning an error result into a ServerException
            .map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                // A 401 is only logged, with no error state, and the flow then completes without a
                // value.
                if (responseThrowable.code != 401) {
                    model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { e ->
                Logger.log("cause", e?.stackTraceToString().toString())
                // Because catch sits upstream, request errors are already handled and e is null
                // for them. A non-null e comes from the collector or from cancellation, and is
                // reported as Completed(true).
                if (e != null) model.resultState.emit(UiState.Completed(true))
                else model.resultState.emit(UiState.Completed(false))
            }

        flow.collectLatest(ConfirmReceiveTimeUpdater(vm))
    }
}
