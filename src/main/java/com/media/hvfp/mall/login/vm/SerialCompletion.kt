/*
 * Emits Completed on resultState, carrying true only when a non-null error was passed.
 */
package com.media.hvfp.mall.login.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.emitSerialCompletion(error: Throwable?) {
    resultState.emit(UiState.Completed(error != null))
}
