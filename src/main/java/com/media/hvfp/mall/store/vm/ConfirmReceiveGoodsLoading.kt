/*
 * Start handler that posts UiState.Loading(true) to the shared result state; it does not use the
 * collector.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ConfirmReceiveGoodsLoading(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
