package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BannerCompletion(private val model: BaseViewModel) {

    suspend fun handle(collector: FlowCollector<*>, e: Throwable?) {
        // apply returns e after printing its stack trace, so this logs the cause, or "null" without
        // one.
        Logger.log("cause", e?.apply {
            printStackTrace()
        }.toString())

        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
