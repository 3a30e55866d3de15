/*
 * Logs the cause's stack trace, then emits Completed on the result state, with true when a
 * throwable was passed.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend inline fun BaseViewModel.catchCommentStampRecord(e: Throwable?){
    Logger.log("cause","${e?.stackTraceToString()}")
    if (e!=null) {
        resultState.emit(UiState.Completed(true))
    }else{
        resultState.emit(UiState.Completed(false))
    }
}
