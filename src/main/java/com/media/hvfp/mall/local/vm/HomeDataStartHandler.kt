/*
 * Emits a loading state, with its flag set to true, into the view model's resultState.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class HomeDataStartHandler(private val model: BaseViewModel) {
    suspend fun handle() {
        model.resultState.emit(UiState.Loading(true))
    }
}
