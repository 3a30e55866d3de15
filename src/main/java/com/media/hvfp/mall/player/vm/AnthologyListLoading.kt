/*
 * Emits a loading state on the given view model's result state.
 */
package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun anthologyListLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
