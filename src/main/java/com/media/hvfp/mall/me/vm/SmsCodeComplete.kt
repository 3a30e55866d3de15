package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SmsCodeComplete(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    /**
     * Because this stage sits after catch, a failure already handled there arrives as a null
     * cause.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable?) {
        // also returns the cause, so the log shows it after its stack trace is printed, or "null".
        Logger.log("cause", cause?.also {
            it.printStackTrace()
        }.toString())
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
