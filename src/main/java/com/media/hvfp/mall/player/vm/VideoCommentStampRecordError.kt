/*
 * Catch handler for the stamp-record flow. It prints and logs the failure, maps it to a code and
 * message, and reports it through the shared resultState.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class VideoCommentStampRecordError(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        // The mapper turns any throwable into a code and message. The code decides whether the
        // error is reported, and both go into the log as "code---message".
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
