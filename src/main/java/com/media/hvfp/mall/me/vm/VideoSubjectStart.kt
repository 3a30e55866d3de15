/*
 * Emits Loading(true) to resultState before the subject flow is collected.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.mySubjectStart() {
    resultState.emit(UiState.Loading(true))
}
