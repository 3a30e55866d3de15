/*
 * Puts the view model's shared result state into loading by emitting UiState.Loading(true).
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 显示加载框扩展
 */
suspend fun BaseViewModel.showLoading() {
    resultState.emit(UiState.Loading(true))
}
