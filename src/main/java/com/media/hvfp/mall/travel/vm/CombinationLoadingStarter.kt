/*
 * Emits Loading(true) into the model's result state. Its FlowCollector parameter matches the
 * receiver of a flow's onStart block.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CombinationLoadingStarter(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<CombinationDetailEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
