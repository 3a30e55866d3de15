/*
 * Runs an introduction update and mirrors its progress into the view model's resultState. When
 * offline, it emits one error and never collects the flow. Otherwise it maps API results to
 * Booleans on IO, reports failures, emits loading and completion states, and publishes the new
 * introduction only on a true payload.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 介绍修改请求执行（内部包级函数，外部通过 [UserInfoVM.updateIntroduction] 调用）。
 */
internal suspend fun updateIntroductionLaunch(
	viewModel: BaseViewModel,
	flow: Flow<ApiResult<Boolean>>,
	vm: UserInfoVM,
	introduction: String
) {
	if (!NetworkStateMonitor.isConnected()) {
		val ioException = UnknownHostException()
		val errorInfo = ThrowableMapper.toResponseThrowable(ioException)
		// The message gets a random suffix between 1 and 1000, so "msg" becomes something like
		// "msg:42".
		viewModel.resultState.emit(
			UiState.Error(
				errorInfo.code,
				errorInfo.errMsg + ":" + (Random.nextInt(1000) + 1)
			)
		)
	} else {
		// flowOn moves only the source and this map onto IO. The catch, onStart, onCompletion and
		// collect steps run in the caller's context.
		flow.map { result ->
			when (result) {
				is ApiResult.Success -> result.payload
				is ApiResult.Error -> throw ServerException(result.code, result.message)
			}
		}.flowOn(Dispatchers.IO)
			.catch {
				it.printStackTrace()
				val responseThrowable = ThrowableMapper.toResponseThrowable(it)
				Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
				// Code 401 produces no error state.
				if (responseThrowable.code != 401) {
					viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
				}
			}
			.onStart {
				viewModel.resultState.emit(UiState.Loading(true))
			}
			.onCompletion {
				// cause is the throwable after its stack trace is printed, or null, so the log
				// shows the exception or "null".
				val cause = it?.let { error ->
					error.printStackTrace()
					error
				}
				Logger.log("cause", cause.toString())
				// Because catch sits upstream, a caught API failure arrives here as null and
				// yields Completed(false). A non-null cause comes only from the collect block or
				// from cancellation.
				if (it != null) {
					viewModel.resultState.emit(UiState.Completed(true))
				} else {
					viewModel.resultState.emit(UiState.Completed(false))
				}
			}.collect {
				// A false payload leaves introductionFlow unchanged.
				if (it) {
					vm.introductionFlow.emit(introduction)
				}
			}
	}
}
