package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 提交结束时发送完成状态
 */
suspend fun submitAfterSaleCompletion(
    model: BaseViewModel,
    cause: Throwable?
) {
    // Prints the stack trace and logs the cause on failure, null otherwise.
    val printed = cause.also { it?.printStackTrace() }
    Logger.log("cause", "$printed")
    // true means the flow ended with a cause, including cancellation.
    if (cause != null) {
        model.resultState.emit(
            UiState.Completed(
                true
            )
        )
    } else {
        model.resultState.emit(
            UiState.Completed(
                false
            )
        )
    }
}
