/*
 * Marks the start of a flow by emitting Loading(true) to the BaseViewModel's shared resultState.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitGoodsCommentLoading(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
