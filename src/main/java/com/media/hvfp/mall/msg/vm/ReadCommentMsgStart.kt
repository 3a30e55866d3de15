package com.media.hvfp.mall.msg.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Start handler: reports the loading state.
 */
internal suspend fun BaseViewModel.readCommentMsgStart() {
    // This runs in onStart, before any upstream value or error.
    resultState.emit(UiState.Loading(true))
}
