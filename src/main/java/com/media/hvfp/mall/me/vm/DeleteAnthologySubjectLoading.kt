/*
 * Marks the start of a delete request by emitting Loading(true) on resultState.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend inline fun deleteAnthologySubjectLoading(
    baseViewModel: BaseViewModel
) {
    baseViewModel.resultState.emit(UiState.Loading(true))
}
