/*
 * Switches the shared resultState to loading, for use when a flow starts. The collector argument
 * is unused.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend inline fun <T : Any> BaseViewModel.startSpuRecommendLoading(collector: FlowCollector<PageEntity<T>>) {
    resultState.emit(UiState.Loading(true))
}
