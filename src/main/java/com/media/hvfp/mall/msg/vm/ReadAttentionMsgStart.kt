/*
 * Signals the start of a Boolean flow by emitting Loading(true) on the model's shared result
 * state.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReadAttentionMsgStart(
    model: BaseViewModel,
) {

    private val model: BaseViewModel

    init {
        this.model = model
    }

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
