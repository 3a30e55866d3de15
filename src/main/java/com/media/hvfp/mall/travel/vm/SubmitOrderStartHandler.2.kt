/*
 * Emits Loading(true) on the model's resultState to signal an order submission has started.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderStartHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke() {
        model.resultState.emit(UiState.Loading(true))
    }
}
