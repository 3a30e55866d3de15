/*
 * Handles a flow failure by logging it and reporting it to the BaseViewModel as an error state.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitGoodsCommentError(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        e.printStackTrace()
        // The throwable is mapped once, and that result feeds both the log line and the error
        // state.
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Code 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, msg = responseThrowable.errMsg))
        }
    }
}
