/*
 * Reports the end of a subject flow as a completed UI state, flagged true only when a throwable
 * ended it.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubjectFlowCompletion(
    private val model: BaseViewModel
) {
    suspend fun handle(cause: Throwable?) {
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
