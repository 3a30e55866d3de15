package com.media.hvfp.mall.travel.vm

import logging.Logger2
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<PageEntity<SpuRecommendPageEntity>>.onSpuRecommendError(
    viewModel: BaseViewModel,
    e: Throwable?
) {
    Logger2.log("cause", "${e?.printStackTrace()}")
    // Completed(true) when the flow failed or was cancelled, Completed(false) when it ended
    // normally.
    viewModel.resultState.emit(UiState.Completed(e != null))
}
