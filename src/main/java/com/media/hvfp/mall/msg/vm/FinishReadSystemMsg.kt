/*
 * Logs the completion cause's stack trace, or "null" when there is none, and emits Completed with
 * true only when a cause was present.
 */
package com.media.hvfp.mall.msg.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.finishReadSystemMsg(
    cause: Throwable?
) {
    Logger.log("cause", cause?.stackTraceToString().toString())
    resultState.emit(UiState.Completed(cause != null))
}
