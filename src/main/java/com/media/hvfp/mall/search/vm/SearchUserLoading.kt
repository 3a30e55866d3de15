/*
 * Marks the view model as loading by emitting Loading(true) on resultState.
 */
package com.media.hvfp.mall.search.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun searchUserLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
