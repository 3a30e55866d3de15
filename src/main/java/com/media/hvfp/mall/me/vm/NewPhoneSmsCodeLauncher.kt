/*
 * Runs one request for a new-phone SMS code and reports its progress through the view model's
 * resultState. When offline, it emits an error and returns without touching the request flow. When
 * online, it collects the unwrapped flow, emitting Loading before and Completed after, and passes
 * each Boolean to settingVM.newPhoneSmsCodeSent.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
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

class NewPhoneSmsCodeLauncher(private val viewModel: BaseViewModel,
                              private val flow: Flow<ApiResult<Boolean>>,
                              private val settingVM:SettingVM) {


    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline: report a network error with a random numeric suffix
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Returning here skips collection entirely, so this path emits neither Loading nor
            // Completed.
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg+":"+ (Random.nextInt(1000) + 1) ))
            return
        }
        // flowOn(Dispatchers.IO) shifts only the source and its emitter onto IO. catch, onStart,
        // onCompletion and collectLatest run in the caller's context.
        NewPhoneSmsCodeFlow(flow)
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    var responseThrowable = ThrowableMapper.toResponseThrowable(it)
                    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")

                    // Unauthorized (401) errors are not reported as UI errors
                    if (responseThrowable.code != 401) {
                        viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                    }
                }.onStart {
                    viewModel.resultState.emit(UiState.Loading(true))
                }.onCompletion {
                    Logger.log("cause", "${it?.stackTraceToString()}")
                    // catch sits upstream, so an error it handled arrives here with a null cause
                    // and yields Completed(false). Only a failure thrown from the collectLatest
                    // block gives true, and run then rethrows it.
                    viewModel.resultState.emit(UiState.Completed(it != null))
                }
                .collectLatest {
                    settingVM.newPhoneSmsCodeSent.emit(it)

                }
    }
}
