/*
 * Collects a boolean update flow on the IO dispatcher, reporting errors and completion through the
 * base model's result state and outcomes through the settle view model's time flow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun updateMerchantsInfo(model:BaseViewModel, flow: Flow<Boolean>, vm: MerchantsSettleVM) {
    // When offline, returns early with an error, so the flow is never collected and no Completed
    // state is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(throwable.code, throwable.errMsg.plus(":${Random.nextInt(1000) + 1}")))
        return
    }

    flow.flowOn(Dispatchers.IO).onStart {
    }.catch { error ->
        val throwable = ErrorMapping.toResponseThrowable(error)
        model.resultState.emit(
            UiState.Error(throwable.code, throwable.errMsg.plus(":${Random.nextInt(1000) + 1}")))
    }.onCompletion { cause ->
        // Prints the stack trace and logs the cause on failure, "null" otherwise
        val printed = cause.also { it?.printStackTrace() }
        Logger.log("cause", "$printed")
        // Because catch sits upstream, an error it handles arrives here as a null cause; only
        // collector failures or cancellation set it.
        model.resultState.emit(UiState.Completed(cause != null))
    }.collectLatest {
        // true stamps the current time in milliseconds, false emits 0.
        if (it) vm.timeFlow.emit(System.currentTimeMillis()) else vm.timeFlow.emit(0L)
    }
}
