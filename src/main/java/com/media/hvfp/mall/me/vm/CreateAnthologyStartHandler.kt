/*
 * Marks the start of create-anthology collection by emitting Loading(true) to the model's
 * resultState before any values arrive.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CreateAnthologyStartHandler(private val model: BaseViewModel) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
