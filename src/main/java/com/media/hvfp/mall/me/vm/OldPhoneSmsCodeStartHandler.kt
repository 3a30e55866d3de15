/*
 * Emits Loading(true) on the view model's resultState when the request flow starts, before any
 * upstream value is collected.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OldPhoneSmsCodeStartHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun handle(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
