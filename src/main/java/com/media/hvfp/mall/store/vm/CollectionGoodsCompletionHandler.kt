package com.media.hvfp.mall.store.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.completeCollectionGoods(e: Throwable?) {
    // run returns printStackTrace's Unit, so cause only records whether e was non-null.
    val cause = e?.run { printStackTrace() }
    Logger2.log("cause", "$cause")
    resultState.emit(UiState.Completed(cause != null))
}
