/*
 * Emits a loading state to resultState when the block-user request begins.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 黑名单开始
 */
suspend fun BaseViewModel.takeBlockUserStart() {
    resultState.emit(UiState.Loading(true))
}
