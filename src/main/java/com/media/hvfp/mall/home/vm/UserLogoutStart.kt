/*
 * Emits Loading(true) on resultState; UserLogoutBlock calls it through onStart before the source
 * is collected.
 */
package com.media.hvfp.mall.home.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UserLogoutStart(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke() {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
