/*
 * Prints and logs the optional throwable it is invoked with, then emits UiState.Completed on the
 * model's resultState.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampMsgCompletionHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        e: Throwable?
    ) {
        val cause = e?.also {
            it.printStackTrace()
        }
        Logger.log("cause", cause.toString())
        // Completed carries true when a throwable was passed and false when it is null; a null
        // cause is logged as the text null.
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
