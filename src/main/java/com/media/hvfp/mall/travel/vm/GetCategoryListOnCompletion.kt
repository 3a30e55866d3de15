/*
 * Logs a flow's completion cause, which prints as "null" when absent. It then emits
 * UiState.Completed, whose flag is true only for a non-null cause.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

private class GetCategoryListOnCompletion(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<GoodsCategoryEntity>>,
        cause: Throwable?
    ) {
        Logger.I(tag = "cause", message = "${cause?.stackTraceToString()}")
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
