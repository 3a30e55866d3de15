/*
 * Logs how the flow ended, then emits Completion(true) after an exception or Completion(false)
 * after normal completion.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 加载完成管回调
 *
 * @param cause 异常
 */
suspend fun BaseViewModel.favoriteTravelCompletion(cause: Throwable?) {
    // apply runs even when cause is null, so the log then reads null.
    cause?.also { it.printStackTrace() }.apply {
        Logger.ie("cause",this.toString())
        if (cause != null) {
            resultState.emit(UiState.Completion(true))
        } else {
            resultState.emit(UiState.Completion(false))
        }
    }
}
