/*
 * Maps a flow's completion cause to UiState.Completed: true after a throwable, false after a
 * normal finish.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.reportCompletion(cause: Throwable?) {
    // The log still runs when cause is null, because also applies to the null result of the safe
    // call.
    cause?.printStackTrace().also {
        Logger.log("cause", "$cause")
    }
    if (cause != null) {
        resultState.emit(UiState.Completed(true))
    } else {
        resultState.emit(UiState.Completed(false))
    }
}
