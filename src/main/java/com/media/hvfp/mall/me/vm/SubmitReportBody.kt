/*
 * Submits a report only when the device is online: SubmitReportFlow runs on the Default
 * dispatcher, and each result is handed to PersonVM. When offline, the flow never runs and an
 * error state is emitted to resultState instead.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import java.net.UnknownHostException
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 提交举报
 */
suspend fun BaseViewModel.submitReportBody(reportFlow: Flow<Int>, personVM: PersonVM) {
    if (NetworkStateMonitor.isConnected()) {
        SubmitReportFlow(reportFlow)
            .flowOn(Dispatchers.Default)
            .onStartSubmit(this)
            .onCompletionSubmit(this)
            .onCompletion { submitReportCompletion(it) }
            .collectLatest { personVM.submitReportSuccess(it) }
    } else {
        // Being offline is mapped from an UnknownHostException, so it gets the mapper's code and
        // message.
        val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a random suffix from 1 to 1000, e.g. "msg:537".
        resultState.emit(UiState.Error(err.code, "${err.errMsg}:${Random.nextInt(1000) + 1}"))
    }
}
