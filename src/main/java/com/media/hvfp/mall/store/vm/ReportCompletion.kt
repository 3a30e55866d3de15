/*
 * Handles the end of a dictionary-list flow by logging the termination cause and publishing
 * UiState.Completed, where true means it ended with a throwable and false means it finished
 * normally.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReportCompletion(private val viewModel: BaseViewModel) :
    suspend (FlowCollector<List<DictEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<DictEntity>>, e: Throwable?) {
        // Logs the stack trace of the throwable, or "null"
        Logger.log("cause", e?.stackTraceToString().toString())
        if (e != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
