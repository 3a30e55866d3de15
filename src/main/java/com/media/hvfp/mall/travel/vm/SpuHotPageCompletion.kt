/*
 * Logs the cause once the flow ends, then emits Completed(true) for any non-null cause, including
 * cancellation, and Completed(false) otherwise.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.network.base.widget.UiState
import org.almenex.hvfp.base.frame.BaseViewModel

/**
 * 流结束时发出完成状态，异常结束时为 true
 */
class SpuHotPageCompletion(private val model: BaseViewModel) {
    suspend fun complete(cause: Throwable?) {
        // 记录的是异常的堆栈，没有异常时为 null
        Logger.log("cause", "${cause?.stackTraceToString()}")
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
