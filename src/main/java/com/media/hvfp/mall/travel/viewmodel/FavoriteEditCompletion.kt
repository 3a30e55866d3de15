/*
 * Emits Completed on the view model's resultState when a flow ends: true when a non-null cause is
 * passed, false when the cause is null.
 */
package com.media.hvfp.mall.travel.viewmodel

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class FavoriteEditCompletion(private val model:BaseViewModel) {

    suspend fun complete(cause: Throwable?){
        Logger.d("cause", "${cause?.stackTraceToString()}")
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
