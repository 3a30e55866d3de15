package com.media.hvfp.mall.local.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleCollectionCompletion(cause: Throwable?) {
    // Prints the stack trace and logs the cause, or "null" when there is none
    val trace = cause.also { it?.printStackTrace() }
    Logger.log("cause", trace.toString())
    // Runs after catch, so errors it handled arrive here as null. The flag is true only for a
    // cause that got past it, such as cancellation or a failure in the collect block.
    resultState.emit(UiState.Completed(cause != null))
}
