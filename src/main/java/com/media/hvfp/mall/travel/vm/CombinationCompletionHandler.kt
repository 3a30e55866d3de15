package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CombinationCompletionHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<CombinationDetailEntity>, e: Throwable?) {
        Logger2.d("cause", "${e?.stackTraceToString()}")
        // Completed(true) marks an ended-with-exception run, including cancellation;
        // Completed(false) marks normal completion.
        if (e != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))
    }
}
