/*
 * Maps a follow failure to a coded throwable and logs it. It emits UiState.Error only when the
 * code is not 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.network.base.widget.UiState

suspend fun PlayerVM.handleFollowRecordError(e: Throwable) {
    e.printStackTrace()
    var throwable = ErrorMapping.toResponseThrowable(e)
    Logger.v("exception", "${throwable.code}" + "---" + "${throwable.errMsg}")
    if (throwable.code != 401) {
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }
}
