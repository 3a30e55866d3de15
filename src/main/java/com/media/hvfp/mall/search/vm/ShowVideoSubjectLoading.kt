/*
 * Signals that loading has started by emitting Loading(true) to resultState.
 */
package com.media.hvfp.mall.search.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.showVideoSubjectLoading() =
    resultState.emit(UiState.Loading(true))
