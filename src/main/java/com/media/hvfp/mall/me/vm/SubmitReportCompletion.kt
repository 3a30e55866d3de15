package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 举报流程结束时的处理
 */
suspend fun BaseViewModel.submitReportCompletion(e: Throwable?) {
    val cause = e?.also {
        it.printStackTrace()
    }
    Logger.log("cause","$cause")
    // Completed carries true only when the flow ended with an exception.
    resultState.emit(UiState.Completed(e != null))
}
