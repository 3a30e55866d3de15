/*
 * Emits Completed(true) when cause is non-null and Completed(false) when the flow finished
 * normally. It logs the cause's stack trace first, or the text "null" when there is no cause.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend inline fun deleteAnthologySubjectCompletion(
    baseViewModel: BaseViewModel,
    cause: Throwable?
) {
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) {
        baseViewModel.resultState.emit(UiState.Completed(true))
    } else {
        baseViewModel.resultState.emit(UiState.Completed(false))
    }
}
