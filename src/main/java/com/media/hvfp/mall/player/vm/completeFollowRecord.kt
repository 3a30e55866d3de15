/*
 * Ends a follow request by logging the cause and emitting Completed(true) whenever a throwable is
 * passed.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import org.almenex.network.base.widget.UiState

suspend fun PlayerVM.completeFollowRecord(e: Throwable?) {
    val traced = e.also { it?.printStackTrace() }
    Logger.v("cause", "$traced")
    resultState.emit(UiState.Completed(e != null))
}
