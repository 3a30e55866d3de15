/*
 * Start hook for the anthology flow. Before collection begins, it emits UiState.Loading(true) on
 * the view model's resultState and sends nothing to the flow's collector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyStartHandler(private val model: BaseViewModel) : suspend (FlowCollector<AnthologyCategoryEntity>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AnthologyCategoryEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
