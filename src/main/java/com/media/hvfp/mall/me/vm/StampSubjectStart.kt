/*
 * Marks the view model as loading by emitting Loading(true) on its resultState.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampSubjectStart(private val model: BaseViewModel) {
    suspend fun start(){
        model.resultState.emit(UiState.Loading(true))
    }
}
