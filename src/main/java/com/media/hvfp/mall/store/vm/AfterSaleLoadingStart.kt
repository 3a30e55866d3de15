/*
 * Emits Loading(true) to the view model's result state when the after-sale list flow starts. It
 * takes the onStart collector shape but sends nothing downstream.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AfterSaleLoadingStart(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsAfterSalesEntity>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsAfterSalesEntity>>){
        model.resultState.emit(
            UiState.Loading(true)
        )
    }
}
