package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BannerCompletion(private val model: BaseViewModel) {

    suspend fun handle(collector: FlowCollector<*>, e: Throwable?) {
        // printStackTrace returns Unit, so this logs "kotlin.Unit" with a cause and "null" without
        // one.
        Logger2.log("cause", e?.run {
            printStackTrace()
        }.toString())

        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
