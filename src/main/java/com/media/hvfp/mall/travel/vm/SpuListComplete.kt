/*
 * Emits the completion state after a flow ends, logging the cause first.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * ============================================================
 * ✔ 函数名称：finishSpuListLoading
 * ✔ 功能描述：发射完成状态
 * ============================================================
 */
suspend fun finishSpuListLoading(model: BaseViewModel,cause: Throwable?) {
    // The logged text is the stack trace, or "null".
    Logger.log("cause",cause?.stackTraceToString().toString())
    // Completed(true) marks an end by an exception that was not handled upstream; a normal end, or
    // one after catch handled the error, gives Completed(false).
    if (cause != null)
        model.resultState.emit(UiState.Completed(true))
    else model.resultState.emit(UiState.Completed(false))
}
