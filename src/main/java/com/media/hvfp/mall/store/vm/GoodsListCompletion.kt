package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsListCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(e: Throwable?) {
        val printed = e.also { it?.printStackTrace() }
        // logs the cause after printing its stack trace, "null" otherwise
        Logger.log("cause", "$printed")
        // Completed carries true when a cause was passed and false when e is null.
        model.resultState.emit(UiState.Completed(e != null))
    }
}
