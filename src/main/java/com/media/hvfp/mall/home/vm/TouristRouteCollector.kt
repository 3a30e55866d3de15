/*
 * Turns an ApiResult<Int> flow into UI states on the view model's resultState and, for each
 * success, a CollectionRecordEntity on HomeVM.touristRouteCollectionFlow. With no connection it
 * emits one error and returns before the request flow is collected. Otherwise payloads are
 * unwrapped on the IO dispatcher, and errors become resultState errors instead of propagating.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity
import app.error.ThrowableMapper
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.collectTouristRoute(
    flow: Flow<ApiResult<Int>>,
    viewModel: HomeVM,
    status: Boolean,
    position: Int
) {
    val isNetConnected = NetworkStateMonitor.isConnected()
    if (!isNetConnected) {
        val exception=ThrowableMapper.toResponseThrowable(UnknownHostException())
        // A number from 1 to 1000 is added to the message, giving for example errMsg + ":" + 537.
        resultState.emit(
            UiState.Error(
                code = exception.code,
                msg = exception.errMsg+":"+ (1+ Random.nextInt(1000))
            )
        )
        return
    }
    flow.map {
        // Unwrap successful results; server errors fail the flow
        when (it) {
            is ApiResult.Success -> it.payload
            is ApiResult.Error -> throw ServerException(it.code, it.message)
        }
    }.flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val exception = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception", "${exception.code}---${exception.errMsg}")
            // A 401 is only logged here, never emitted as a UI error.
            if (exception.code!=401){
                resultState.emit(UiState.Error(code = exception.code, msg = exception.errMsg))
            }
        }.onStart {
            resultState.emit(UiState.Loading(loading = true))
        }.onCompletion {
            Logger.log("cause", "${it?.stackTraceToString()}")
            // Errors swallowed by catch reach this point as a null cause. A non-null cause only
            // comes from cancellation or a failure in collect.
            if (it != null) {
                resultState.emit(UiState.Completed(complete = true))
            } else {
                resultState.emit(UiState.Completed(complete = false))
            }
        }.collect {
            // The Int payload is ignored. The entity holds the caller's status and position with
            // the current time.
            viewModel.touristRouteCollectionFlow.emit(
                CollectionRecordEntity(
                    status,
                    System.currentTimeMillis(),
                    position
                )
            )
        }
}
