/*
 * Builds the onStart, catch and onCompletion lambdas for a Flow<Boolean>, each reporting through
 * model.resultState: a loading state at start, an error state on failure and a completed state at
 * the end.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun startDeleteLoading(model: BaseViewModel): suspend FlowCollector<Boolean>.() -> Unit = {
    model.resultState.emit(UiState.Loading(true))
}

fun catchDeleteError(model: BaseViewModel): suspend FlowCollector<Boolean>.(Throwable) -> Unit = {
    it.printStackTrace()
    val exception = ThrowableMapper.toResponseThrowable(it)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    if (exception.code != 401) {
        model.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg
            )
        )
    }
}

fun finishDelete(model: BaseViewModel): suspend FlowCollector<Boolean>.(Throwable?) -> Unit =
    { cause ->
        Logger.log("cause", "${cause?.stackTraceToString()}")

        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
