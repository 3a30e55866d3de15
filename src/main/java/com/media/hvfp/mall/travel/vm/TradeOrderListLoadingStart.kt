/*
 * Marks the view model as loading by emitting UiState.Loading(true) to its resultState.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class TradeOrderListLoadingStart(
    private val model: BaseViewModel,
) {
    suspend fun start() {
        model.resultState.emit(UiState.Loading(true))
    }
}
