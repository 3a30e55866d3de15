/*
 * Converts any throwable from the nearby combination flow into a response code and message. It
 * prints and logs them, then publishes an error state to the model's resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun handleNearbyCombinationFlowError(model: BaseViewModel, collector: FlowCollector<PageEntity<CombinationPageEntity>>, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(
        e
    )
    Logger.log("exception", ""+responseThrowable.code+"---"+responseThrowable.errMsg)
    // Code 401 produces no Error state; only the stack trace and the log line record it.
    if (responseThrowable.code != 401) {
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
