package com.media.hvfp.mall.player.vm

import org.almenex.network.base.widget.UiState

/**
 * Signals the start of a follow request by emitting Loading(true).
 */
suspend fun PlayerVM.showFollowRecordLoading() {
    resultState.emit(UiState.Loading(true))
}
