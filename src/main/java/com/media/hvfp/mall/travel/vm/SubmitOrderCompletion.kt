/*
 * Emits a final Completed state when the submit-order flow stops: Completed(true) when a cause is
 * given and Completed(false) otherwise. It first logs the cause's stack trace, or the text null
 * when there is none.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderCompletion(private val model: BaseViewModel) {
     suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>, cause: Throwable?) {
        Logger.d("cause",cause?.stackTraceToString().toString())
        if(cause!=null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
