/*
 * Loads goods categories for the travel list. When offline it publishes one error state and
 * returns. Otherwise it collects the API result flow, turns each result into a payload or a thrown
 * ServerException, and forwards payloads to vm.goodsCategories. Loading, error and completion
 * states go to the view model's resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import app.error.ThrowableMapper as ApiMapper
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
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/** Body of the launchForResult block in TravelListVM.getCategoryListPageFlowData. */

suspend fun BaseViewModel.loadCategoryListFlow(flow: Flow<ApiResult<List<GoodsCategoryEntity>>>, vm: TravelListVM) {
    // The offline check runs before the flow is touched, so on this path no request starts and no
    // Loading or Completed state is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ApiMapper.toResponseThrowable(UnknownHostException())
        // The message gets a colon and a number from 1 to 1000, since nextInt(1000) yields 0 to
        // 999; for example, a draw of 41 gives "msg:42".
        resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                msg = responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // flowOn(Dispatchers.IO) moves only the source and the map step to IO; catch, the state
    // emissions and collection run in the caller's context.
    return flow
        .map { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> apiResult.payload
                is ApiResult.Error -> throw ServerException(
                    code = apiResult.code,
                    msg = apiResult.message,
                )
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable = ApiMapper.toResponseThrowable(e)
            Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
            // A 401 ends the flow with no Error state, leaving only the Completed state emitted
            // below.
            if (responseThrowable.code != 401) {
                resultState.emit(
                    UiState.Error(
                        code = responseThrowable.code,
                        msg = responseThrowable.errMsg
                    )
                )
            }
        }
        .onStart {
            resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            // Logs the stack trace of the cause, or "null"
            Logger.i("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream, errors from the source or map are absorbed there and
            // cause is null. Completed(true) therefore follows only a failure or cancellation in
            // onStart or collectLatest.
            resultState.emit(UiState.Completed(cause != null))
        }
        .collectLatest { vm.goodsCategories.emit(it) }
}
