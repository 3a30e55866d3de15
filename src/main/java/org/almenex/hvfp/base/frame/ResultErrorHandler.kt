package org.almenex.hvfp.base.frame

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.network.base.widget.UiState

class ResultErrorHandler(private val model: BaseViewModel) {
    /**
     * Every exception is converted by ThrowableMapper, and any code other than 401 reaches
     * resultState as UiState.Error.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<*>, exception: Throwable) {
        exception.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(exception)
        Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        when (responseThrowable.code) {
            // 401 is not reported as an error state
            401 -> {}
            else -> {
                model.resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg
                    )
                )
            }
        }
    }
}
