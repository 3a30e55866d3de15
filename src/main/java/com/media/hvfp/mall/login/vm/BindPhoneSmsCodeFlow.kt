/*
 * Runs one bind-phone SMS code request: offline, it emits a mapped error right away; online, it
 * unwraps the API flow through SmsCodeResultFlow on IO and reports states to the shared
 * model.resultState, while errors go to handleSmsCodeError.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Requests the bind-phone SMS code. When offline, emits `UiState.Error` ("<errMsg>:<random>")
 * right away. Otherwise emits `Loading` on start and `Completed` on completion, and
 * on a successful result emits the current time to [LoginVM.bindPhoneCountdown].
 */
internal suspend fun CoroutineScope.bindPhoneSmsCodeFlow(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: LoginVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        // A new UnknownHostException goes through the same mapper, so the offline state carries
        // that exception's mapped code and message.
        val mappedError = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix is 1 to 1000, so repeated offline errors usually differ.
        model.resultState.emit(
            UiState.Error(mappedError.code, mappedError.errMsg + ":" + (Random.nextInt(1000) + 1))
        )
    } else {
        SmsCodeResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { handleSmsCodeError(model, it) }
            .onStart {
                model.resultState.emit(
                    UiState.Loading(true)
                )
            }
            .onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                // Because catch sits upstream, a non-null cause here means cancellation or a
                // failure in the collect block.
                if (it != null) {
                    model.resultState.emit(
                        UiState.Completed(true)
                    )
                } else {
                    model.resultState.emit(
                        UiState.Completed(false)
                    )
                }
            }
            .collect {
                // Only a true payload starts the countdown; false is ignored.
                if (it) vm.bindPhoneCountdown.emit(System.currentTimeMillis())
            }
    }
}
