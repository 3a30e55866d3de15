/*
 * Logs and prints the flow's completion cause, then reports a Completed state to resultState.
 */
package com.media.hvfp.mall.search.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleVideoSubjectCause(e: Throwable?) {
    val traced = e.also { it?.printStackTrace() }
    Logger.log("cause", "$traced")
    // A non-null cause yields Completed(true), and normal completion yields Completed(false).
    if (e != null) {
        resultState.emit(UiState.Completed(true))
    } else {
        resultState.emit(UiState.Completed(false))
    }
}
