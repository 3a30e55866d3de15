/*
 * Emits Loading(true) to the model's resultState when a request starts.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun dictDataTypeStart(model: BaseViewModel){
    model.resultState.emit(UiState.Loading(true))
}
