/*
 * Runs one SMS-code request in a coroutine. When offline, it emits a network error and returns.
 * Otherwise it collects the request on the IO dispatcher, reporting loading, completion and errors
 * to the view model and each Boolean result to SettingVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class SmsCodeLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val settingVM: SettingVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection, report a network error instead of requesting
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())

            // Appends a number from 1 to 1000 to the message; for example, nextInt returning 41
            // yields ":42", so repeated offline errors usually differ.
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1_000) + 1)))
            return
        }
        // Because catch comes before onCompletion, an upstream failure that catch handles reaches
        // onCompletion as a null cause.
        SmsCodeFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch(
                SmsCodeErrorHandler(viewModel)
            )
            .onStart(
                SmsCodeLoading(viewModel)
            )
            .onCompletion(
                SmsCodeComplete(viewModel)
            )
            .collectLatest(
                SmsCodeResult(settingVM)
            )
    }
}
