/*
 * Signals that a merchant-info load has begun.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MerchantInfoStartHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<MerchantInfoEntity>) {
        // Runs in onStart, before the first upstream value is requested.
        model.resultState.emit(UiState.Loading(true))
    }
}
