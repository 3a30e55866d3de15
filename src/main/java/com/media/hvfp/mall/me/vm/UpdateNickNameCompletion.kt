package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.updateNickNameCompletion(e: Throwable?) {
    e?.apply { printStackTrace() }.let {
        cause -> Logger.log("cause",cause.toString())
    }
    // Completed(true) marks a non-null cause; normal completion gives Completed(false).
    if (e != null) {
        resultState.emit(UiState.Completed(true))
    } else {
        resultState.emit(UiState.Completed(false))
    }
}
