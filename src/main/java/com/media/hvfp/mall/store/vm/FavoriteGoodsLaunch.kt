/*
 * Runs a favorite toggle as a suspend extension on the goods-details view model. UI states go to
 * the passed baseVM's resultState, while the success event goes to the receiver's favoriteFlow.
 * The call is unwrapped on Dispatchers.IO, and this function returns only once the flow has
 * completed or its error has been handled.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.FlowEventEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 收藏/取消收藏请求：无网络时直接发出错误状态；
 * 否则解包结果，加载与错误状态发往 baseVM，成功后发出收藏事件
 */

suspend fun GroupBuyingGoodsDetailsVM.favoriteGoodsLaunch(
	baseVM: BaseViewModel,
	call: Flow<ApiResult<Int>>,
	isFavorite: Boolean
) {
	if (!NetworkStateMonitor.isConnected()) {
		val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
		// The message ends with a colon and a number from 1 to 1000, because nextInt(1000) yields
		// 0 to 999.
		baseVM.resultState.emit(
			UiState.Error(exception.code, exception.errMsg + ":" + (Random.nextInt(1000) + 1))
		)
		return
	}
	call
		.map { result ->
			when (result) {
				is ApiResult.Success -> result.data
				is ApiResult.Error   -> throw ServerException(result.code, result.message)
			}
		}
		.flowOn(Dispatchers.IO)
		.catch { e ->
			e.printStackTrace()
			val err = ThrowableMapper.toResponseThrowable(e)
			LogUtil.log("exception", err.code.toString() + "---" + err.errMsg)
			// A 401 is only logged and produces no error state.
			if (err.code != 401) {
				baseVM.resultState.emit(UiState.Error(err.code, err.errMsg))
			}
		}
		.onStart {
			baseVM.resultState.emit(UiState.Loading(true))
		}
		.onCompletion {
			// This sits after catch, so Loading(false) follows both success and handled failure.
			baseVM.resultState.emit(UiState.Loading(false))
		}
		.collectLatest {
			// The unwrapped Int is ignored; each success emits isFavorite with the current time in
			// milliseconds.
			favoriteFlow.emit(FlowEventEntity(isFavorite, System.currentTimeMillis()))
		}

}
