/*
 * Emits UiState.Loading(true) on the model's resultState. It takes a collector of
 * SubmitOrderResultEntity but only touches the model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderLoading(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>) {
        model.resultState.emit(UiState.Loading(true)) }
}
