/*
 * Logs the completion cause and emits Completed, passing true when the flow ended by an exception
 * or cancellation.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 流完成时的回调
 */
internal suspend fun BaseViewModel.onCompletionStoreGoods(cause: Throwable?) {
    val printed = cause.also { it?.printStackTrace() }
    Logger.log("cause", "$printed")
    resultState.emit(UiState.Completed(cause != null))
}
