/*
 * Marks the start of a nearby-combination load by emitting UiState.Loading(true) to the view
 * model's resultState. The collector receiver is not used.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<PageEntity<CombinationPageEntity>>.nearbyCombinationLoadingStart(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
