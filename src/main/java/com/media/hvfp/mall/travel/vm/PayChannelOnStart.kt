/*
 * Marks the start of a load by emitting a Loading(true) state to the shared resultState.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class PayChannelOnStart(
    private val model: BaseViewModel
) {
    suspend fun run() {
        model.resultState.emit(UiState.Loading(true))
    }
}
