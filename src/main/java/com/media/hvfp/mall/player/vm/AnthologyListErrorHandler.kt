/*
 * Reports anthology list failures and completion on a view model's result state. The top-level
 * function maps an exception to a code and message, logs it and emits an error state. The handler
 * class is called with a completion cause and emits a completed state flagged by whether a cause
 * was present.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun anthologyListError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
    // Code 401 is only logged; no error state is emitted for it.
    if (responseThrowable.code != 401) {
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code, responseThrowable.errMsg
            )
        )
    }
}

internal class AnthologyListErrorHandler(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<SubjectEntity>>,
        e: Throwable?
    ) {
        e?.also {
            it.printStackTrace()
        }.run {
            // "this" is the cause after its stack trace is printed, null otherwise
            Logger.log("cause", "$this")
            // Completed(true) marks an end with a cause, and Completed(false) marks a normal end.
            if (null != e) {
                viewModel.resultState.emit(UiState.Completed(true))
            } else {
                viewModel.resultState.emit(UiState.Completed(false))
            }
        }
    }
}
