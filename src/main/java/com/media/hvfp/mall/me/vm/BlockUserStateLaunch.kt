/*
 * Loads the user's block state. With no network it reports an error at once. Otherwise it collects
 * the wrapped API flow on the IO dispatcher, sends loading, error and completion states to the
 * base view model's resultState, and sends each block-state value to personVM.blockUserStateFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.BlockUserStateEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 用户黑名单状态流拼装。
 */
internal suspend fun CoroutineScope.blockUserStateLaunch(baseViewModel: BaseViewModel, flow: Flow<ApiResult<BlockUserStateEntity>>, personVM: PersonVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix is a number from 1 to 1000, so consecutive offline errors usually carry
        // different messages.
        baseViewModel.resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}"))
        return
    }

    BlockUserStateFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val error = ErrorMapping.toResponseThrowable(e)
            Logger.d("exception", "${error.code}---${error.errMsg}")
            // Errors with code 401 are logged but produce no UiState.Error.
            if (error.code != 401) {
                baseViewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
        }
        .onStart { baseViewModel.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            // Logs the stack trace of the cause, or "null"
            Logger.d("cause", "${cause?.stackTraceToString()}")
            // Because catch sits upstream, a handled error completes normally with a null cause; a
            // non-null cause means cancellation or a failure in the collector below.
            if (cause != null) {
                baseViewModel.resultState.emit(UiState.Completed(true))

            }
            else {
                baseViewModel.resultState.emit(UiState.Completed(false))
            }
        }
        .collectLatest {
            // collectLatest cancels a still-suspended emit when the next value arrives.
            personVM.blockUserStateFlow.emit(it)
        }

}
