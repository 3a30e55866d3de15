/*
 * Reports how a report flow ended by emitting Completed(true) into the view model's result state
 * when a throwable reached completion and Completed(false) otherwise.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class ReportFlowErrorHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<List<DictEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<DictEntity>>, cause: Throwable?) {
        // The log call runs even when cause is null, because also is applied to the nullable
        // result, so a normal finish logs the text null.
        cause?.printStackTrace().also {
            Logger.log("cause", cause.toString())
        }
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
