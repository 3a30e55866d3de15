/*
 * Emits the Loading(true) state before the subject flow starts producing values.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubjectLoadingStarter(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke() {
        model.resultState.emit(UiState.Loading(true))
    }
}
