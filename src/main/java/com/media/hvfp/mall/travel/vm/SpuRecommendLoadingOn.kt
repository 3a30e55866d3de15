/*
 * Emits Loading(true) to the view model's resultState; called from onStart, it runs before the
 * upstream flow produces any page, so the loading state comes first.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<PageEntity<SpuRecommendPageEntity>>.spuRecommendLoadingOn(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
