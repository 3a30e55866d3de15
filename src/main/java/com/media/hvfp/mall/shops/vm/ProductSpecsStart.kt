/*
 * Used as the specs flow's start step, it emits UiState.Loading(true) on the shared result state
 * before the first list arrives.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ProductSpecsStart(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<SpecsPropertyEntity>>
    ) {
        model.resultState.emit(UiState.Loading(true))
    }

}
