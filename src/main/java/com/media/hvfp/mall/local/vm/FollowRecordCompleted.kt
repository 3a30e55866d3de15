package com.media.hvfp.mall.local.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.followRecordCompleted(cause: Throwable?) {
    // Prints the stack trace and logs the cause itself, or "null"
    val printed = cause.also { it?.printStackTrace() }
    Logger.log("cause", printed.toString())
    // The flag is true for any non-null cause, including cancellation; null means normal
    // completion.
    resultState.emit(UiState.Completed(cause != null))
}
