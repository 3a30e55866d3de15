/*
 * Runs when the address-modify flow ends, logging the cause and emitting a Completed state whose
 * flag is true only when a cause is present.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ModifyAddressFinally(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(e: Throwable?) {
        // The safe call prints the trace only for a non-null cause, and a null cause is logged as
        // the text "null".
        Logger.put("cause",e?.apply {
            printStackTrace()
        }.toString())
        if (e != null) {
            //异常后==true
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
