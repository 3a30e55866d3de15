package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun spuListCompletionHandler(model: BaseViewModel): suspend FlowCollector<List<ListByIdsEntity>>.(Throwable?) -> Unit {
    return {
        // apply returns the throwable after printing its stack trace, so the log records it or
        // "null".
        val printed = it?.apply { printStackTrace() }
        Logger.log("cause", printed.toString())
        // True means the flow ended by a throwable, cancellation included.
        model.resultState.emit(UiState.Completed(it != null))
    }
}
