/*
 * Start handler for a store goods page flow: it emits Loading(true) on model once when collection
 * begins, before any page value is emitted downstream.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreGoodsStartBlock(
    private val model: BaseViewModel
) : suspend (FlowCollector<PageEntity<SpuPageEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuPageEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
