/*
 * Emits UiState.Loading(true) on the view model's resultState and does nothing else.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend inline fun BaseViewModel.userIdCardVerifyStart(collector: FlowCollector<Int>) {
    resultState.emit(UiState.Loading(true))
}
