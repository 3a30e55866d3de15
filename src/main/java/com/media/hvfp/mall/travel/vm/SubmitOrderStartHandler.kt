/*
 * Signals the start of a submit-order request by emitting Loading(true) on the shared result
 * state, taking the collector so it fits a flow start hook.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubmitOrderStartHandler(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
