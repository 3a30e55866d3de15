package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Completion handler of the SPU-recommend flow: prints and logs the cause, then emits
 * the completed state flagged with whether the flow ended with an error.
 */
suspend fun finishSpuRecommendLoading(model: BaseViewModel, cause: Throwable?) {
    val printed = cause.also { it?.printStackTrace() }
    // printed is the cause or null, so the log shows the exception, if any.
    Logger.log("cause", printed.toString())
    // A non-null cause gives Completed(true); cancellation also counts as non-null here.
    model.resultState.emit(UiState.Completed(cause != null))
}
