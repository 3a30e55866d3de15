/*
 * Maps a sub-comment failure to a response error, logs its code and message, and emits it as an
 * Error UI state on the model.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

internal suspend fun FlowCollector<SubCommentPageEntity>.handleVideoSubCommentError(
    model: BaseViewModel,
    e: Throwable,
) {
    e.printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // With code 401 the failure is only logged and no state is emitted.
    if (error.code != 401)
        model.resultState.emit(UiState.Error(error.code, error.errMsg))
}
