/*
 * Sends the request only when online, publishes Loading, Error and Completed states on resultState
 * along the way, and forwards each successful Boolean payload to SettingVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

class OldPhoneSmsCodeTask(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val settingVM: SettingVM
) {

    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            // When offline, the error goes through the same mapper as request failures, which is
            // given a synthetic UnknownHostException.
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message gets the suffix nextInt(1000) + 1, a number from 1 to 1000; a draw of 41
            // gives errMsg:42.
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }
        // Operator order matters here: catch only sees exceptions from the operators above it, and
        // onCompletion sits below catch, so errors that catch handled reach it with a null cause.
        OldPhoneSmsCodeFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch(
                OldPhoneSmsCodeErrorHandler(viewModel)::handle
            )
            .onStart(
                OldPhoneSmsCodeStartHandler(viewModel)::handle
            )
            .onCompletion(
                OldPhoneSmsCodeCompletionHandler(viewModel)::handle
            )
            .collect(
                PhoneChangedReporter(settingVM)
            )
    }
}
