/*
 * Maps a pickup point loading error to a response code and message, logs both, and reports it on
 * the view model's resultState.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<PickupPointEntity>>.handlePickupPointError(
    throwable: Throwable,
    vm: BaseViewModel
) {
    throwable.printStackTrace()
    //统一处理错误
    val responseThrowable = ErrorMapping.toResponseThrowable(throwable)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Code 401 is logged but never published as UiState.Error.
    if (responseThrowable.code != 401) {
        vm.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
