/*
 * Reports the end of the store-card flow to the view model as a Completed state, after logging the
 * cause.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreCardCompletionHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<List<StoreCardEntity>>, e: Throwable?) {
        // This logs "null" without a cause and the stack trace with one.
        Logger.log("cause", "${e?.stackTraceToString()}")
        // A non-null cause, meaning the flow ended by exception, gives complete = true, while a
        // normal finish gives complete = false.
        if (e != null) {
            model.resultState.emit(UiState.Completed(complete = true))
        } else {
            model.resultState.emit(UiState.Completed(complete = false))
        }
    }
}
