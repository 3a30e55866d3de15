/*
 * Logs the completion cause, then emits Completed(true) if the flow ended with a throwable and
 * Completed(false) if it finished normally.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.onPayChannelCompletion(cause: Throwable?) {
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) this.resultState.emit(value = UiState.Completed(true)) else this.resultState.emit(
        value = UiState.Completed(false)
    )
}
