/*
 * Runs an order-delete request for a BaseViewModel and forwards each unwrapped Boolean result to
 * the model's deleteResultFlow, reporting progress through resultState. When NetworkStateMonitor
 * reports no connection, it emits one Error and never collects the repository flow. Otherwise the
 * request emits Loading at start and Completed at the end, and failures go to handlePageFlowError.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.getOrderDeleteBody(mRepository: Flow<ApiResult<Boolean>>, model: TravelOrdersfgVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                // Offline errors get a random suffix from 1 to 1000
                msg = responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
    } else {
        // flowOn affects only the stages above it, so the repository and unwrapping run on
        // Dispatchers.IO while collection stays on the caller's context.
        UnwrapApiResultFlow(mRepository)
            .flowOn(Dispatchers.IO)
            .catch { handlePageFlowError(this@getOrderDeleteBody, it) }
            .onStart { resultState.emit(UiState.Loading(true)) }
            .onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                // printed is the same object as cause, so a normal finish logs the text null.
                Logger.log("cause", printed.toString())
                // The flag is true only when a throwable reaches this stage, such as cancellation
                // or a downstream failure, and false on normal completion.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }
            .collect { model.deleteResultFlow.emit(it) }
    }
}
