/*
 * Publishes a loading state to the view model's result state.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsListLoadingStart(private val model: BaseViewModel) {
    suspend operator fun invoke() {
        model.resultState.emit(UiState.Loading(true))
    }
}
