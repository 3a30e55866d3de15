package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.completeCollectionGoods(e: Throwable?) {
    // apply returns e itself, so cause is the printed throwable, or null.
    val cause = e?.apply { printStackTrace() }
    Logger.log("cause", "$cause")
    resultState.emit(UiState.Completed(cause != null))
}
