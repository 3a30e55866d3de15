package com.media.hvfp.mall.store.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.completeCollectionGoods(e: Throwable?) {
    // apply returns e itself, so cause is the printed throwable, or null.
    val cause = e?.apply { printStackTrace() }
    Logger2.log("cause", "$cause")
    resultState.emit(UiState.Completed(cause != null))
}
