/*
 * Completion hook that logs the cause and emits Completed with true when the flow ended with an
 * exception, false otherwise.
 */
package com.media.hvfp.mall.home.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 文章收藏 · 完成处理 */
suspend fun articleCollectionComplete(viewModel: BaseViewModel, cause: Throwable?) {
    // Logs the text "null" when there is no cause.
    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
    if (cause != null) viewModel.resultState.emit(UiState.Completed(true))
    else viewModel.resultState.emit(UiState.Completed(false))
}
