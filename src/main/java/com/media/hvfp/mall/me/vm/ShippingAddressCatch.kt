/*
 * Maps any failure from the shipping-address load to a code and message and logs both. It emits
 * UiState.Error on the view model's resultState for every code except 401, which is only logged.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ShippingAddressCatch(
    private val vm: BaseViewModel
) {
    suspend fun handle(cause: Throwable) {
        cause.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
        Logger.e("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        if (responseThrowable.code != 401) {
            vm.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
