/*
 * Turns flow failures into UI error states and reports completion through the view model's
 * resultState. Neither helper emits anything through its collector argument.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity

internal suspend inline fun <T : Any> BaseViewModel.handleSpuRecommendError(
    collector: FlowCollector<PageEntity<T>>,
    e: Throwable,
) {
    e.printStackTrace()
    ThrowableMapper.toResponseThrowable(e).run {
        Logger.e("exception", "$code---$errMsg")
        // Errors with code 401 are not reported to the UI
        if (code != 401) {
            resultState.emit(UiState.Error(code, errMsg))
        }
    }
}

internal suspend fun FlowCollector<PageEntity<SpuRecommendPageEntity>>.onSpuRecommendCompletion(
    viewModel: BaseViewModel,
    cause: Throwable?
) {
    Logger.log("cause", "${cause?.stackTraceToString()}")
    // Completed(true) is sent whenever a non-null cause arrives, and Completed(false) only on
    // normal completion.
    viewModel.resultState.emit(UiState.Completed(cause != null))
}
