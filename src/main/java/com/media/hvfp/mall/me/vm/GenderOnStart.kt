/*
 * Signals on the model's resultState that a request has begun by emitting Loading(true).
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun genderOnStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
