/*
 * Signals that an order detail load has started by emitting Loading(true) into the base view
 * model's result state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<OrderGetDetailEntity>.orderDetailsLoading(
    model: BaseViewModel,
) {
    model.resultState.emit(UiState.Loading(true))
}
