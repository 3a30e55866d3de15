/*
 * Handles a failed request by printing and mapping the throwable, logging its code and message,
 * and emitting an Error state to resultState unless the mapped code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FavoriteGoodsCatch(private val model: BaseViewModel) {
    suspend operator fun invoke(e: Throwable) {
        e.printStackTrace()
        val exception = ErrorMapping.toResponseThrowable(e)
        Logger.logX("exception", exception.code.toString() + "---" + exception.errMsg)
        if (exception.code != 401) {
            model.resultState.emit(UiState.Error(code = exception.code, msg = exception.errMsg))
        }
    }
}
