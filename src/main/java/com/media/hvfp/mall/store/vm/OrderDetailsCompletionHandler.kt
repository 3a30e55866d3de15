package com.media.hvfp.mall.store.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleOrderDetailsCompletion(e: Throwable?) {
    Logger2.log("cause", "${e?.printStackTrace()}")
    // A non-null cause gives Completed(true); a normal end gives Completed(false).
    if (e != null)
        resultState.emit(UiState.Completed(true))
    else
        resultState.emit(UiState.Completed(false))

}
