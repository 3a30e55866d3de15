/*
 * Loads goods details into the view model. When offline, it emits one error state and never
 * collects the flow. When online, it runs the wrapped flow on the IO dispatcher, brackets it with
 * loading and completed states on resultState, and forwards each item to vm.goodsDetailsFlow.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun goodsDetailsLaunch(
	baseViewModel: BaseViewModel,
	flow: Flow<GoodsDetailsEntity>,
	vm: GroupBuyingGoodsDetailsVM
) {
	if (!NetworkStateMonitor.isConnected()) {
		// The offline error is built from an UnknownHostException; its message gets a random
		// suffix from 1 to 1000, for example "msg:42".
		val error: ResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
		baseViewModel.resultState.emit(
			UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}")
		)
	} else {
		// Stages before flowOn, including GoodsDetailsFlow, run on IO; the later stages run in the
		// caller's context. Because catch sits above onCompletion, an upstream failure goes to the
		// handler and onCompletion then sees a null cause.
		GoodsDetailsFlow(flow)
			.flowOn(Dispatchers.IO)
			.catch { GoodsDetailsErrorHandler(baseViewModel)(this, it) }
			.onStart {
				baseViewModel.resultState.emit(
					UiState.Loading(true)
				)
			}
			.onCompletion {
				// logs the cause after printing its stack trace, "null" otherwise
				it?.apply { printStackTrace() }.also { printed ->
					Logger.log("cause", "$printed")
					// Completed(true) only comes from a non-null cause, which here means a failure
					// while collecting or a cancellation.
					baseViewModel.resultState.emit(
						if (it != null) UiState.Completed(true)
						else UiState.Completed(false)
					)
				}
			}.collectLatest {
				// collectLatest cancels a still-suspended emit when a newer item arrives.
				vm.goodsDetailsFlow.emit(it)
			}
	}
}
