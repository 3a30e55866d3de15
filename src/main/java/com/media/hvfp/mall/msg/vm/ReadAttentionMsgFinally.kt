package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReadAttentionMsgFinally(
    model: BaseViewModel,
) {

    private val model: BaseViewModel

    init {
        this.model = model
    }

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        // printStackTrace returns Unit, so the logged text is "kotlin.Unit" or "null".
        val cause: Unit? = if (e != null) {
            e.printStackTrace()
        } else {
            null
        }
        Logger2.log("cause", cause.toString())
        // Completed(true) means the flow ended with a throwable.
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
