/*
 * Handles completion of the confirm-receive flow: it logs the cause, then posts UiState.Completed
 * to the shared result state.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ConfirmReceiveGoodsCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        // Prints the stack trace and logs the cause on failure, "null" otherwise.
        val printed = e.also { it?.printStackTrace() }
        Logger.d("cause", printed.toString())
        // The flag is true only when the flow ended with an exception, and false after normal
        // completion.
        if (e != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))
    }
}
