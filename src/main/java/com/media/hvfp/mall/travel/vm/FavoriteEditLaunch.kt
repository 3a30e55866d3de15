/*
 * Collects a favorite-edit request flow and reports its progress. Both functions first check
 * connectivity and, when offline, emit an error state without touching the flow. Otherwise the
 * flow runs upstream on the IO dispatcher; favoriteEditLaunch hands start, error and completion to
 * helper objects, while favoriteEdit does the same steps inline through the model's resultState.
 * Every value that reaches collect pushes the current time in milliseconds to a flow on the other
 * view model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.FavoriteEditCompletion
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditLoading
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditErrorHandler
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditFlow
import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

suspend fun favoriteEditLaunch(model: BaseViewModel, forumFlow: Flow<ApiResult<Int>>,vm:SecondaryAggregationVM) {
    if(!NetworkStateMonitor.isConnected()){
        val responseThrowable= ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The offline message gets a suffix from 1 to 1000, since nextInt(1000) yields 0 to 999;
        // for example a draw of 41 gives errMsg followed by ":42".
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg+":"+(Random.nextInt(1000) + 1)))
    }else{
        // unwrap the results, then report loading, errors and completion to the base view model
        FavoriteEditFlow(forumFlow)
            .flowOn(Dispatchers.IO)
            .catch { FavoriteEditErrorHandler(model).handle(it) }
            .onStart { FavoriteEditLoading(model).start() }
            .onCompletion { FavoriteEditCompletion(model).complete(it) }
            .collect { vm.timestampFlow.emit(System.currentTimeMillis()) }
    }
}

private suspend fun favoriteEdit(
    model: BaseViewModel,
    modelFlow: Flow<ApiResult<Int>>,
    travelListVM: TravelListVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        // Returning here keeps the offline path from also emitting Loading and Completed.
        return
    }
    // Unwraps successful results and turns error results into ServerException
    modelFlow.map { apiResult ->
        when (apiResult) {
            is ApiResult.Success -> apiResult.payload
            is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.msg)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable = ErrorMapping.toResponseThrowable(e)
            Logger.d(
                "exception",
                "${responseThrowable.code}---${responseThrowable.errMsg}"
            )
            // An upstream failure, including the ServerException thrown for an error result, is
            // always logged but is emitted as an error state only when its mapped code is not 401.
            if (responseThrowable.code != 401) {
                model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
        .onStart {
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion { cause ->
            Logger.d("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream and swallows those failures, cause is non-null here only
            // if the collect block throws or the flow is cancelled, so Completed(true) marks that
            // case.
            model.resultState.emit(UiState.Completed(cause != null))
        }
        .collect {
            travelListVM.favoriteId.emit(System.currentTimeMillis())
        }
}
