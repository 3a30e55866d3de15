/*
 * Marks the start of a request by emitting Loading(true) on resultState.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求开始
 */
suspend fun shippingAddressLoading(baseViewModel: BaseViewModel) {
    baseViewModel.resultState.emit(UiState.Loading(true))
}
