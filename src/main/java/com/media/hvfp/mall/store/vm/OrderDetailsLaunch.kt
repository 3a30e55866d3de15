/*
 * Loads order details. Without a connection it emits one error state and stops. Otherwise it runs
 * the source on the IO dispatcher and hands the start, failure, completion and each value to the
 * orderDetails handlers.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState

/**
 * 请求订单详情
 */
suspend fun orderDetailsLaunch(model: BaseViewModel, flow: Flow<*>, vm: GoodsAfterSaleVM) {
    if (!NetworkMonitor.isConnected()) {
        val exception =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // A random number from 1 to 1000 is added after a colon, so repeated offline errors rarely
        // carry the same text.
        model.resultState.emit(
            UiState.Error(exception.code, exception.errMsg + ":${Random.nextInt(1000) + 1}")
        )
        return
    }

    // Because catch sits above onCompletion, a source failure that the catch handler does not
    // rethrow reaches the completion handler with a null cause.
    orderDetailsSource(flow)
        .flowOn(Dispatchers.IO)
        .catch { orderDetailsCatch(model, it) }
        .onStart { orderDetailsStart(model) }
        .onCompletion { orderDetailsCompletion(model, it) }
        .collect { orderDetailsCollect(vm, it) }
}
