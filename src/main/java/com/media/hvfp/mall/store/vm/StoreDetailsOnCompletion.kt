/*
 * Runs when the store details flow ends, logging the cause and emitting a completed state whose
 * flag is true only when the flow ended with a throwable.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreDetailsOnCompletion(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OtherMerchantInfoEntity>, Throwable?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<OtherMerchantInfoEntity>,
        cause: Throwable?
    ) {
        // The logged text is the cause's stack trace, or null.
        Logger.log("cause", cause?.stackTraceToString().toString())
        // Cancellation also arrives here as a non-null cause, so it sets the flag too.
        viewModel.resultState.emit(UiState.Completed(cause != null))
    }
}
