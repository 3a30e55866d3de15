/*
 * Pushes a loading state of true into the model's shared result state.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun notifyUploadIdCardFrontLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
