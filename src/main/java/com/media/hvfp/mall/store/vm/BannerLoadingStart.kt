/*
 * Marks loading as started by emitting UiState.Loading(true) on the model's resultState.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BannerLoadingStart(private val model: BaseViewModel) {

    suspend fun handle(collector: FlowCollector<*>) {
        model.resultState.emit(
            UiState.Loading(true)
        )
    }
}
