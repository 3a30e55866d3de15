/*
 * Turns a failure from the combination-detail flow into an error state on the model's result
 * state, after printing and logging it.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CombinationErrorHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<CombinationDetailEntity>,
        e: Throwable
    ) {
        e.printStackTrace()
        // The mapped code and message feed both the log line and the error state.
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", "${throwable.code}---${throwable.errMsg}")
        // Code 401 is logged but sends no error state.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
