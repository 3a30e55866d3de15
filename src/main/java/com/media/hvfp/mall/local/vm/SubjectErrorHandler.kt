/*
 * Maps any throwable to a code and message and emits them as an error UI state on the given view
 * model.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper as ErrorMapping
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubjectErrorHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
