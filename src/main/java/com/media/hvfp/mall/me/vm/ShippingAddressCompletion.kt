package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ShippingAddressCompletion(
    private val vm: BaseViewModel
) {
    suspend fun complete(cause: Throwable?) {
        // Logs the stack trace of the cause, "null" otherwise
        Logger.e("cause", cause?.stackTraceToString().toString())
        // True means the flow ended by a throwable, cancellation included; a normal end gives
        // false.
        vm.resultState.emit(UiState.Completed(cause != null))
    }
}
