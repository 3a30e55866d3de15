/*
 * Marks the start of a store-goods load by emitting Loading(true).
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 开始加载商家商品时的回调
 */
internal suspend fun BaseViewModel.onStartStoreGoods() {
    resultState.emit(UiState.Loading(true))
}
