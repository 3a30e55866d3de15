/*
 * Emits Loading(true) on model.resultState when collection begins; the unused collector parameter
 * lets it match onStart as a method reference.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ProductSpecsOnStart(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<List<SpecsPropertyEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
