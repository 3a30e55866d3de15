/*
 * Handles the end of the sub-comment reply flow. It logs the cause, then emits Completed(true)
 * when a throwable ended the flow and Completed(false) when it finished normally.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class VideoCommentReplayError(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<SubCommentEntity>, e: Throwable?) {
        // With a null cause, the safe call gives null and toString() turns it into the text
        // "null", so a log entry is written either way.
        val stackTrace = e?.stackTraceToString().toString()
        Logger.log("cause", stackTrace)
        if (e!=null){
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
