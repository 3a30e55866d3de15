/*
 * Emits a loading state, with its flag set to true, to the model's result state.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 加载进度条
 */
internal suspend fun showCommentLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
