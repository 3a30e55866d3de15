/*
 * Reports the end of a recommended-SPU load: it logs the cause ("null" on a normal end), then
 * emits Completed(true) when the flow ended with an exception and Completed(false) when it
 * finished normally.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

suspend fun FlowCollector<PageEntity<SpuRecommendPageEntity>>.spuRecommendCompletion(
    viewModel: BaseViewModel,
    cause: Throwable?,
) {
    cause?.printStackTrace()
    Logger.debug("cause", cause.toString())
    if (cause != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
