/*
 * Publishes UiState.Completed on the model's resultState when the article pipeline ends. It passes
 * true when a cause is given and false on normal completion.
 */
package com.media.hvfp.mall.me.viewmodel

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ArticleSubjectLoadingEnd(private val model: BaseViewModel) {

    suspend fun run(e: Throwable?) {
        // logs the stack trace of the cause, or "null"
        Logger.log("cause", "${e?.stackTraceToString()}")
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
