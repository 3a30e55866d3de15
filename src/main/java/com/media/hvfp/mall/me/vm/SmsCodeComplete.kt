package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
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
        // The logged text is the string form of the let result, not the cause's message.
        Logger2.log("cause", cause?.let {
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
