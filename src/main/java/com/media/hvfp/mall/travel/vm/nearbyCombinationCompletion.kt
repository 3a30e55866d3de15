/*
 * Reports the end of a nearby-combination load. It logs the cause's stack trace and emits
 * UiState.Completed: true when a cause is present, false when the flow finished normally.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 完成
 */
suspend fun FlowCollector<PageEntity<CombinationPageEntity>>.nearbyCombinationCompletion(cause: Throwable?, viewModel: BaseViewModel) {

    // The log shows the stack trace, or "null".
    Logger.log("cause", "${cause?.stackTraceToString()}")

    if (cause != null) viewModel.resultState.emit(UiState.Completed(true))

    else viewModel.resultState.emit(UiState.Completed(false))

}
