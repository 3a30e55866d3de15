/*
 * Sets the shared result state to Loading(true). It takes a collector as an onStart block receives
 * one, but emits only to the result state.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UpdateMerchantsLoading(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
