/*
 * Runs a submit request flow for a view model only while the network is connected, forwarding each
 * result to SendSubjectVM.resultCode and reporting Loading, Completed or Error on resultState.
 * flowOn(Dispatchers.IO) moves only the source and submitSubjectWrap onto the IO dispatcher;
 * submitSubjectMap and collection stay in the caller's context. When offline, the cold flow is
 * never collected, so no request is made.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun BaseViewModel.submitSubjectRun(flow: Flow<ApiResult<Int>>, vm: SendSubjectVM) {
    if (NetworkStateMonitor.isConnected()) {
        flow.submitSubjectWrap().flowOn(Dispatchers.IO).onEach {
            submitSubjectMap(it)
        }
            .onStart { resultState.emit(UiState.Loading(true)) }
            .onCompletion {
                it?.printStackTrace()
                Logger.e("cause", "${it?.stackTraceToString()}")
                // Completed gets true only when the flow ended with a throwable, cancellation
                // included; a normal finish gives false.
                resultState.emit(UiState.Completed(it?.let { true } ?: false))
            }
        .collect {
            vm.resultCode.emit(it)
        }
    } else {
        // Offline: report the error mapped from an UnknownHostException, suffixed with a random number
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + Random.nextInt(1000).plus(1)))
    }
}
