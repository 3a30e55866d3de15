/*
 * Logs the completion cause and emits Completed(e != null) on model.resultState; a null cause is
 * logged as the text "null".
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportCompletion(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable?) {
        Logger.log("cause", e?.stackTraceToString().toString())
        model.resultState.emit(UiState.Completed(e != null))
    }
}
