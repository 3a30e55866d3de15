/*
 * Ends a page load by logging any cause and emitting Completed on resultState.
 */
package com.media.hvfp.mall.travel.viewmodel

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.finishCombinationPageLoading(cause: Throwable?) {
    Logger.log("cause",(cause?.stackTraceToString()).toString())
    // A throwable yields Completed(true); a normal end yields Completed(false).
    if(cause != null){
        resultState.emit(UiState.Completed(true))
    }else{
        resultState.emit(UiState.Completed(false))
    }
}
