/*
 * Tells the view model's result state that loading has begun.
 */
package org.almenex.hvfp.base.frame

import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.startLoading() {
    resultState.emit(UiState.Loading(true))
}
