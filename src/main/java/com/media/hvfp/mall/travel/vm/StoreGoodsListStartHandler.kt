/*
 * Emits Loading(true) on the view model's result state when loading starts.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun storeGoodsListStartHandler(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
