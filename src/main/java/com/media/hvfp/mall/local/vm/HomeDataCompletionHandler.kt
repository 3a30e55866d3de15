package com.media.hvfp.mall.local.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class HomeDataCompletionHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable?) {
        // printStackTrace returns Unit, so this logs "null" or "kotlin.Unit".
        Logger2.log("cause", "${e?.printStackTrace()}")
        model.resultState.emit(
            UiState.Completed(e != null)
        )
    }
}
