/*
 * Emits Loading(true) through resultState, the same start step the list loader takes.
 */
package com.media.hvfp.mall.msg.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.startReadSystemMsgLoading() {
    resultState.emit(UiState.Loading(true))
}
