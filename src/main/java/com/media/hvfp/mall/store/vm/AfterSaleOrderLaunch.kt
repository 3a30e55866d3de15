/*
 * Loads orders from an ApiResult flow into vm.orderList and reports progress through
 * model.resultState. When offline it emits one Error and never collects the flow. Otherwise it
 * brackets collection with Loading and Completed, and maps failures through ThrowableMapper.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun AfterSaleOrderLaunch(
    model: BaseViewModel,
    block: Flow<ApiResult<PageEntity<OrderEntity>>>,
    vm: MyOrderVM,
) {
    if (NetworkStateMonitor.isConnected().not()) {
        var throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) gives 0..999, so the suffix after the colon is 1..1000; an errMsg
        // of "x" becomes, for example, "x:42".
        val nextInt = Random.nextInt(1000) + 1
        model.resultState.emit(UiState.Error(throwable.code , throwable.errMsg+":${nextInt}"))
        return
    }
    // flowOn moves only the upstream (OrderListFlow and block) to IO; catch, onStart, onCompletion
    // and the collector run in the caller's context.
    OrderListFlow(block)
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            var throwable = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception",throwable.code.toString() + "---" + throwable.errMsg.toString())
            // A 401 is only logged and emits no Error state, yet the exception is still consumed
            // here.
            if (throwable.code == 401) return@catch
            model.resultState.emit(
                UiState.Error(throwable.code, throwable.errMsg)
            )
        }
        .onStart {
            model.resultState.emit(
                UiState.Loading(true)
            )
        }
        .onCompletion {
            var msg = it?.apply { printStackTrace() }
            Logger.log("cause",msg.toString())
            // Because catch sits upstream, this sees a non-null cause only when the collector's
            // emit fails or collection is cancelled, not after a server error.
            model.resultState.emit(
                UiState.Completed(it != null)
            )
        }
        .collectLatest { result ->
            vm.orderList.emit(result)
        }
}
