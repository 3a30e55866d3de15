/*
 * Marks the start of a product page load by emitting Loading(true) on the model's resultState; the
 * collector argument is not touched.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class ProductPageStartHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
