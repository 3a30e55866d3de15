package com.media.hvfp.mall.msg.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Completion handler: prints the failure, if any, and reports whether the flow failed.
 */
internal suspend fun BaseViewModel.readCommentMsgCompletion(t: Throwable?) {
    // The trace is printed and the log reads the throwable on failure and "null" otherwise.
    val printed = t?.also { it.printStackTrace() }
    Logger.log("cause", printed.toString())
    resultState.emit(UiState.Completed(t != null))
}
