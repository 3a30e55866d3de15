/*
 * Loads refund reasons into the view model's afterSaleRefundReasonsFlow and reports progress on
 * resultState. When offline it emits only an error state; otherwise it unwraps each ApiResult on
 * Dispatchers.IO, turns failures into error states, and wraps the run in Loading and Completed
 * states.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsAfterSaleRefundReasonsEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

// 协程扩展方法：获取售后原因；是 BaseViewModel 的扩展方法
suspend fun BaseViewModel.collectAfterSaleRefundReasons(flow: Flow<*>, vm: GoodsAfterSaleVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // This offline path emits no Loading or Completed state; the suffix is a random number
        // from 1 to 1000, for example ":437".
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":${Random.nextInt(1000) + 1}"))

    } else {
        flow.map {
            // Only the ApiResult type is checked at runtime; any other element type throws
            // ClassCastException, which the catch below handles.
            when (val result = it as ApiResult<List<GoodsAfterSaleRefundReasonsEntity>>) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }.flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
            val errorThrowable = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception", "${errorThrowable.code}---${errorThrowable.errMsg}")
            // A 401 is logged but never shown as an error state.
            if (errorThrowable.code != 401)
                resultState.emit(UiState.Error(errorThrowable.code, errorThrowable.errMsg))
        }.onStart {
            resultState.emit(UiState.Loading(true))
        }.onCompletion { cause: Throwable? ->
            Logger.log("cause", "${cause?.stackTraceToString()}")
            // Errors handled by the upstream catch end with a null cause, so true comes only from
            // failures after catch, or from cancellation.
            if (cause != null)
                resultState.emit(UiState.Completed(true))
            else
                resultState.emit(UiState.Completed(false))

        }.collectLatest {
            vm.afterSaleRefundReasonsFlow.emit(it)
        }
    }
}
