/*
 * Marks the start of a load by emitting Loading(true) on the base view model's resultState.
 */
package com.media.hvfp.mall.msg.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CommentLoadingHandler(
    private val model: BaseViewModel
) {
    suspend fun run() {
        model.resultState.emit(UiState.Loading(true))
    }
}
