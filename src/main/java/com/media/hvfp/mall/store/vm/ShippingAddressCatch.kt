/*
 * Reports the end of the shipping-address flow. It logs the cause's stack trace, then emits
 * Completed(true) when a throwable is present and Completed(false) when the flow finished
 * normally.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.shippingAddressCatch(
    collector: FlowCollector<List<GoodsReceiveAddress>>,
    e: Throwable?,
) {
    // A null cause is logged as the text "null".
    Logger.log("cause", e?.stackTraceToString().toString())
    e?.let { resultState.emit(UiState.Completed(true)) } ?: resultState.emit(
        UiState.Completed(false)
    )
}
