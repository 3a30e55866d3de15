package com.media.hvfp.mall.travel.vm

import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryCompletionHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SpuGetDetailEntity>, cause: Throwable?) {
        // Prints the stack trace; the log reads the exception after a failure and "null" after
        // normal completion.
        val printed = cause.also { it?.printStackTrace() }
        Logger.put("cause", printed.toString())
        // Completed(true) marks an abnormal end, which includes cancellation.
        if (cause != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))

    }
}
