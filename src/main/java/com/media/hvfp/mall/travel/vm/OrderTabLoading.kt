/*
 * Signals that order tab loading has started.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun orderTabLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
