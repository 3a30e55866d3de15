/*
 * Start callback that publishes Loading(true) to the view model's result state and emits nothing
 * into the flow itself.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 明细
 */
internal class AnthologyDetailsStartHandler(private val model: BaseViewModel) :
    suspend (FlowCollector<AnthologyCategoryEntity>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AnthologyCategoryEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
