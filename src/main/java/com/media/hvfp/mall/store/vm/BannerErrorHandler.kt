/*
 * Turns a banner request failure into UI state: the throwable is printed, mapped to a code and
 * message, logged as "code---message", and emitted on the model's resultState as UiState.Error
 * unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BannerErrorHandler(private val model: BaseViewModel) {

    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        responseThrowable.run {
            Logger.log("exception", code.toString() + "---" + errMsg)
            // 401 is not reported as an error state
            if (code != 401) {
                model.resultState.emit(
                    UiState.Error(code, errMsg)
                )
            }
        }
    }
}
