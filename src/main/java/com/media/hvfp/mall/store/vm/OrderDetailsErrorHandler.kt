/*
 * Handles a failure of the order-details flow: it prints the stack trace, maps the throwable to a
 * code and message, logs both, and emits UiState.Error unless the code is 401. The top-level
 * function and the class do the same work; the class keeps its model and also takes the collector.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseViewModel.handleOrderDetailsError(
    e: Throwable,
) {
    e.printStackTrace()
    val errorThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${errorThrowable.code}---${errorThrowable.errMsg}")
    // A 401 is logged only and gets no error state.
    if (errorThrowable.code != 401) {
        resultState.emit(UiState.Error(errorThrowable.code, errorThrowable.errMsg))
    }
}

internal class OrderDetailsErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<GoodsOrderDetailsEntity>,
        e: Throwable
    ) {
        e.printStackTrace()
        val throwable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
