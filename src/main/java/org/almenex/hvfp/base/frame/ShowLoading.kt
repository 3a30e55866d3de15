/*
 * Emits a Loading(true) state on the view model's result state.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.network.base.widget.UiState

suspend fun <R: Any> BaseViewModel.showLoading(collector: FlowCollector<R>) {
    resultState.emit(UiState.Loading(true))
}
