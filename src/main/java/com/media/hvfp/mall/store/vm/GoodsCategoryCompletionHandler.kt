/*
 * Reports how a goods-category flow ended: it logs the cause, printing its stack trace when there
 * is one, and emits a Completed state into the view model's resultState whose flag records whether
 * an exception ended the flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class GoodsCategoryCompletionHandler(
    private val vm: BaseViewModel
) : suspend (FlowCollector<List<GoodsCategoryEntity>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<GoodsCategoryEntity>>, cause: Throwable?) {
        val printed = cause.also { it?.printStackTrace() }
        // printed is the cause itself, so on normal completion this logs the string "null".
        Logger.log("cause", printed.toString())
        // true when the flow ended with an exception, false otherwise
        if (cause != null) {
            vm.resultState.emit(value = UiState.Completed(true))
        } else {
            vm.resultState.emit(value = UiState.Completed(false))
        }
    }
}
