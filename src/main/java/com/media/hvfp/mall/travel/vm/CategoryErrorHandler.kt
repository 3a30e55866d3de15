/*
 * Handles a failed category flow. The throwable is mapped to a code and message, logged, and
 * emitted as an error state on the shared model unless the code is 401.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryErrorHandler(private val model: BaseViewModel) {
    /**
     * The parameters mirror the collector and exception that the catch operator supplies.
     */
    suspend operator fun invoke(collector: FlowCollector<SpuGetDetailEntity>, e: Throwable) {
        e.printStackTrace()
        val error = ErrorMapping.toResponseThrowable(e)
        Logger.put("exception", "${error.code}---${error.errMsg}")
        // Errors with code 401 are not reported to the result state
        if (error.code != 401) model.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
