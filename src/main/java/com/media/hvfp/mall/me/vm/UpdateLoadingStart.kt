/*
 * Emits Loading(true) on the shared resultState and serves as a flow's onStart step before
 * upstream collection.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UpdateLoadingStart(
    private val model: BaseViewModel
) {
    suspend fun start() {
        model.resultState.emit(UiState.Loading(true))
    }
}
