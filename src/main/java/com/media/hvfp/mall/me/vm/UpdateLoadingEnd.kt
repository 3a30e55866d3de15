/*
 * Ends a flow's loading phase: it logs the cause's stack trace, or the text null when there is
 * none, and emits Completed(true) only if a cause exists.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UpdateLoadingEnd(
    private val model: BaseViewModel
) {
    suspend fun finish(e:Throwable?) {
        Logger.log("cause", "${e?.stackTraceToString()}")
        model.resultState.emit(
            UiState.Completed(e != null)
        )
    }
}
