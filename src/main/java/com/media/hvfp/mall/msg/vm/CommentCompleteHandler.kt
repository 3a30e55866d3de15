/*
 * Logs how a flow ended and reports completion on resultState.
 */
package com.media.hvfp.mall.msg.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CommentCompleteHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable?) {
        // Prints the stack trace and logs the cause, or "null".
        val printed = e.also { it?.printStackTrace() }
        Logger.d("cause", printed.toString())
        // A non-null cause, meaning the flow ended by an exception, yields Completed(true), and
        // normal completion yields Completed(false).
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
