/*
 * Marks a BaseViewModel's resultState as loading by emitting Loading(true).
 */
package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.reportLoading() =
    resultState.emit(UiState.Loading(true))
