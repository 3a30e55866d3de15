/*
 * Extension that publishes a loading state to resultState.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.onIntroductionStart() {
    resultState.emit(UiState.Loading(true))
}
