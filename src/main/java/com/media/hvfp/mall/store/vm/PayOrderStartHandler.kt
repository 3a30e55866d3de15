/*
 * Emits Loading(true) to the shared model.resultState. The collector parameter matches the
 * receiver of a flow's onStart block, and no value is sent to it.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class PayOrderStartHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<SubmitOrderResultEntity>
    ) {
        model.resultState.emit(UiState.Loading(true))
    }
}
