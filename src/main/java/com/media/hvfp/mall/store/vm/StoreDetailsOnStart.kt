/*
 * Signals loading by emitting a loading state of true into the base view model's result state; the
 * collector argument is not used.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreDetailsOnStart(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OtherMerchantInfoEntity>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<OtherMerchantInfoEntity>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
