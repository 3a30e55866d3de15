/*
 * Reports the end of the request flow by emitting a Completed state on the view model's
 * resultState.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

internal class OldPhoneSmsCodeCompletionHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun handle(collector: FlowCollector<Boolean>, cause: Throwable?) {
        // logs the stack trace of the cause, or "null"
        Logger.log("cause", "${cause?.stackTraceToString()}")
        // A non-null cause means the flow ended abnormally past catch, for example by cancellation
        // or by a failure in the downstream collector; errors that catch handled arrive here as
        // null.
        if (cause != null) {
            viewModel.resultState.emit(
                UiState.Completed(true)
            )
        } else {
            viewModel.resultState.emit(
                UiState.Completed(false)
            )
        }
    }
}
