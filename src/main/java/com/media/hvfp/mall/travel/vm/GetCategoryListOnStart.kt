/*
 * Emits UiState.Loading(true) to the model's resultState; nothing is emitted to the collector
 * parameter.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

private class GetCategoryListOnStart(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<GoodsCategoryEntity>>
    ) {
        model.resultState.emit(UiState.Loading(true))
    }
}
