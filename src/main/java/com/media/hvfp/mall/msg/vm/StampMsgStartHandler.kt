/*
 * When invoked, emits UiState.Loading(true) on the model's resultState and sends nothing to the
 * collector it receives.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampMsgStartHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>
    ) {
        model.resultState.emit(UiState.Loading(true))
    }
}
