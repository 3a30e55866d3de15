/*
 * Loads a list of goods receive addresses into viewModel.addressesFlow and reports progress on
 * baseViewModel.resultState. When the network is down it emits a single Error and never collects
 * the flow. Otherwise it emits Loading, unwraps each ApiResult, turns failures into an Error state
 * (except code 401), then emits Completed. Callers must await invoke, because it suspends until
 * the flow finishes.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * flow supplies the results, baseViewModel receives the UI states, and viewModel receives each
 * unwrapped address list.
 */
class ShippingAddressLoader(
    private val baseViewModel: BaseViewModel,
    private val flow: Flow<ApiResult<List<GoodsReceiveAddress>>>,
    private val viewModel: GroupBuyingGoodsDetailsVM
) {

    suspend operator fun invoke(caller: CoroutineScope){

        // The offline branch emits neither Loading nor Completed, so only the Error state tells
        // observers the load ended.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, so if nextInt returns 41 the message ends
            // in ":42".
            baseViewModel.resultState.emit(
                UiState.Error(
                    code = throwable.code,
                    msg = throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
        }else {
            // Because of flowOn, only the upstream flow and map run on Dispatchers.IO. The catch,
            // onStart, onCompletion and collectLatest steps run in the caller's context.
            flow
                .map { value ->
                    // Unwraps a successful result; an error result ends the flow with a ServerException
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // The mapper handles any exception here, including the ServerException thrown
                    // by map.
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.d("exception", throwable.code.toString() + "---" + throwable.errMsg)
                    // A 401 is swallowed silently: catch still consumes it, so the flow then
                    // completes normally.
                    if (throwable.code != 401) {
                        baseViewModel.resultState.emit(
                            UiState.Error(
                                code = throwable.code,
                                msg = throwable.errMsg
                            )
                        )
                    }
                }.onStart {
                    baseViewModel.resultState.emit(UiState.Loading(true))
                }.onCompletion { cause: Throwable? ->
                    Logger.d("cause", cause?.stackTraceToString().toString())
                    // catch sits upstream of onCompletion, so the exceptions it handles arrive
                    // here as a null cause. A non-null cause comes only from failures in
                    // collectLatest or from cancellation.
                    if (cause != null) {
                        baseViewModel.resultState.emit(UiState.Completed(true))
                    } else {
                        baseViewModel.resultState.emit(UiState.Completed(false))
                    }
                }.collectLatest { list: List<GoodsReceiveAddress> ->
                    viewModel.addressesFlow.emit(list)
                }
        }
    }
}
