/*
 * Posts the final state when the subject flow ends: Complete(true) if it ended with a cause,
 * Complete(false) if it ended normally.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.mySubjectCompletion(cause: Throwable?) {
    cause?.printStackTrace()
    val causeMessage = cause?.message
    Logger.log("cause", causeMessage.toString())
    if (cause != null) {
        resultState.emit(UiState.Complete(true))
        return
    }
    resultState.emit(UiState.Complete(false))
}
