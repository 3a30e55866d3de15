/*
 * Emits UiState.Completed into resultState, flagged true only when the flow ended with a non-null
 * cause.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.reportCompletion(cause: Throwable?) {
    resultState.emit(
        UiState.Completed(
            cause != null
        )
    )
}
