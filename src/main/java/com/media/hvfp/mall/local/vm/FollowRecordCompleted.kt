package com.media.hvfp.mall.local.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.followRecordCompleted(cause: Throwable?) {
    // Logs the result of printing the stack trace ("kotlin.Unit" or "null"), not the cause itself
    val printed = cause?.printStackTrace()
    Logger2.log("cause", printed.toString())
    // The flag is true for any non-null cause, including cancellation; null means normal
    // completion.
    resultState.emit(UiState.Completed(cause != null))
}
