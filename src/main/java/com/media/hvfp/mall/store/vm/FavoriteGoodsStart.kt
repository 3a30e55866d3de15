/*
 * Marks the model's resultState as loading by emitting a single Loading(true) state.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FavoriteGoodsStart(private val model: BaseViewModel) {
    suspend operator fun invoke() {
        model.resultState.emit(UiState.Loading(loading = true))
    }
}
