/*
 * Reports the end of the comment flow as a completed UI state, flagged true only when a throwable
 * ended it.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class CommentFlowCompletion(
    private val model: BaseViewModel
) {
    suspend fun handle(cause: Throwable?) {
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
