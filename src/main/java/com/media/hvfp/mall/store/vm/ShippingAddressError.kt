/*
 * Builds the catch handler for the shipping-address flow. It prints and logs the mapped error,
 * then emits an error state for every code except 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal fun shippingAddressError(
	viewModel: BaseViewModel
): suspend FlowCollector<List<GoodsReceiveAddress>>.(Throwable) -> Unit = {
	it.printStackTrace()
	val error = ThrowableMapper.toResponseThrowable(it)
	Logger.log("exception", "${error.code}---${error.errMsg}")
	when (error.code) {
		// a 401 emits no error state
		401 -> {}

		else -> {
			// The mapped code and message pass through unchanged, without a random suffix.
			viewModel.resultState.emit(
				UiState.Error(error.code, error.errMsg)
			)
		}
	}
}
