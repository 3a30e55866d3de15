/*
 * Before the nearby combination source is collected, emits UiState.Loading(true) into the view
 * model's result state; nothing is emitted through the collector.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class NearbyCombinationOnStart(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<PageEntity<CombinationPageEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }

}
