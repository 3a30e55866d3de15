/*
 * Maps a flow failure to a code and message, logs them, and pushes an error state to the view
 * model unless the code is 401.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<SubjectEntity>.onSubjectDetailsError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    // The mapped code and errMsg feed both the log line and the emitted error state.
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
    when (throwable.code) {
        // 401 errors are not forwarded to the UI state
        401 -> {
        }
        else -> {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
