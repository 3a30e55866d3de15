/*
 * Builds handlers for a dictionary-list flow that report to the model's resultState: the start
 * handler emits a loading state, and the catch handler logs the mapped throwable and emits an
 * error state unless its code is 401.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

@Suppress("FunctionName")
internal fun reportCatch(
    model: BaseViewModel,
): suspend FlowCollector<List<DictEntity>>.(Throwable) -> Unit = {
        it.printStackTrace()
        val exception = ErrorMapping.toResponseThrowable(it)
        Logger.log(
            "exception",
            "${exception.code}---${exception.errMsg}"
        )
        when (exception.code) {
            401 -> {
                // a 401 is not turned into an error state
            }

            else -> {
                // Code and message come from the mapped exception, matching what was just logged.
                model.resultState.emit(
                    UiState.Error(
                        exception.code,
                        exception.errMsg
                    )
                )
            }
        }
    }

@Suppress("FunctionName")
internal fun reportStart(
    model: BaseViewModel,
): suspend FlowCollector<List<DictEntity>>.() -> Unit = {
        model.resultState.emit(UiState.Loading(true))
    }
