package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.net.ApiResult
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
import kotlinx.coroutines.flow.onEach
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Submits the report: without a connection an error state is emitted right away,
 * otherwise the report flow is collected and the completion state is emitted.
 */
suspend inline fun CoroutineScope.submitReportBlock(
    model: BaseViewModel,
    imageFlow: Flow<ApiResult<Int>>,
    vm: LocalImageTextVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Adds a number from 1 to 1000, so back-to-back offline errors usually differ in message.
        val rsp =
            UiState.Error(exception.code, exception.errMsg + ":" + (Random.nextInt(1000) + 1))
        model.resultState.emit(rsp)
        // Returning here skips the flow, so no Completed state follows.
        return
    }
    // flowOn moves only submitReportFlow onto IO; the later steps run in the caller's context.
    // Since catch sits above onCompletion, onCompletion gets a non-null cause only from the catch
    // handler, collect, or cancellation.
    SubmitReportFlow(imageFlow).flowOn(Dispatchers.IO)
        .onStart { SubmitReportOnStart(model)(this) }
        .catch { SubmitReportErrorHandler(model)(this, it) }
        .onCompletion {
            // Logs the stack trace of the throwable, or "null"
            Logger.e("cause", it?.stackTraceToString().toString())
            // true when the flow completed with an error
            model.resultState.emit(
                UiState.Completed(it != null)
            )
        }.collect {
            vm.totalCount.emit(System.currentTimeMillis())
        }
}
