/*
 * Turns a flow failure into an error state on resultState after logging it.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CommentErrorHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val resp = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", resp.code.toString() + "---" + resp.errMsg)
        // Code 401 is logged but emits no Error state, so nothing is shown for it here.
        if (resp.code != 401) {
            model.resultState.emit(UiState.Error(code = resp.code, msg = resp.errMsg))
        }
    }
}
