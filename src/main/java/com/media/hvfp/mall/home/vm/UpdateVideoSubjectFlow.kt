/*
 * Runs a boolean update request for a view model, turning each ApiResult into its payload and
 * passing it to the SendSubjectVM's updateResult. Progress goes to resultState: Loading at start,
 * Error on failure, then Completed. Without a connection, only an Error is emitted.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun BaseViewModel.updateVideoSubject(flow:Flow<ApiResult<Boolean>>,vm:SendSubjectVM){
	// without a connection, report a network error and skip the request
	if(!NetworkStateMonitor.isConnected()) {
		val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
		// The appended number is between 1 and 1000, so repeated offline errors carry differing
		// text.
		resultState.emit(UiState.Error(throwable.code,throwable.errMsg+":"+ (Random.nextInt(1000)+1)))
		return
	}
	// Throwing here sends server errors through the same catch as network failures.
	flow.map {
			when(it){
				is ApiResult.Success->it.payload
				is ApiResult.Error->throw ServerException(it.code,it.message)
			}
		}
		.flowOn(Dispatchers.IO)
		.catch {
			it.printStackTrace()
			val throwable = ThrowableMapper.toResponseThrowable(it)
			Logger.log("exception","${throwable.code}---${throwable.errMsg}")
			// A 401 error is logged but produces no Error state.
			if(throwable.code!=401){
				resultState.emit(UiState.Error(throwable.code,throwable.errMsg))
			}
		}.onStart {
			resultState.emit(UiState.Loading(true))
		}.onCompletion {
			Logger.log("cause","${it?.stackTraceToString()}")
			// flags whether the flow ended with an error
			if(it!=null){
				// Because catch sits upstream, errors it handles arrive here as a null cause; a
				// non-null cause comes from the collect block or cancellation.
				resultState.emit(UiState.Completed(true))
			}else{
				resultState.emit(UiState.Completed(false))
			}
		}.collect {
			vm.updateResult.emit(it)
		}
}
