/*
 * Maps a load failure to a code and message, logs both, and publishes an Error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubjectLoadErrorHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(cause: Throwable) {
        cause.printStackTrace()
        val e = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${e.code}---${e.errMsg}")
        // For code 401 the failure is only printed and logged, and no Error state is emitted.
        if (e.code != 401) {
            model.resultState.emit(UiState.Error(e.code, e.errMsg))
        }
    }
}
