/*
 * Logs how the subject load ended and emits a Completed state flagged by whether a throwable ended
 * it.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubjectLoadCompletion(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(cause: Throwable?) {
        // When cause is null, the template logs the text "null".
        Logger.log("cause", "${cause?.stackTraceToString()}")
        // Completed(true) marks an abnormal end, such as cancellation or a failure downstream of
        // catch.
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
