package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitMerchantsCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        // printStackTrace returns Unit, so the logged text is "kotlin.Unit" or "null".
        Logger2.log("cause", cause?.printStackTrace().toString())
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
