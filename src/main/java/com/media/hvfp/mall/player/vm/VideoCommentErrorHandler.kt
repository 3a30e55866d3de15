/*
 * Reports the end of the first-level comment flow as a Completed UI state on the model, after
 * logging the stack trace of the cause.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

internal suspend fun FlowCollector<PageEntity<OneLevelCommentEntity>>.handleVideoCommentError(
    model: BaseViewModel,
    e: Throwable?,
) {
    Logger.log("cause", "${e?.stackTraceToString()}")
    // A non-null cause gives complete = true and a null cause gives complete = false; on null the
    // log line above still runs and records "null".
    if(e != null) {
        model.resultState.emit(UiState.Completed(complete = true))
    } else {
        model.resultState.emit(UiState.Completed(complete = false))
    }
}
