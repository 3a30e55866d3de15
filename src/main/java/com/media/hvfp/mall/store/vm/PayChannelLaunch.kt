/*
 * Loads the payment channel list for a view model: it checks connectivity, then unwraps the
 * results on the IO dispatcher and reports progress through resultState as Loading, an optional
 * Error, then Completed, while each list goes to payChannelsFlow.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 拉取支付方式列表：无网络时直接发出错误状态；否则拆箱上游结果，
 * 依次发出加载、异常与完成状态，并把结果写入 [GoodsPlaceOrderVM.payChannelsFlow]。
 *
 * @param flow 业务层构造的上游流。
 * @param vm 接收支付方式列表的 ViewModel。
 */
internal suspend inline fun BaseViewModel.payChannelLaunch(
    flow: Flow<ApiResult<List<String>>>,
    vm: GoodsPlaceOrderVM
) {
    // When offline, the call returns before Loading or Completed is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) + 1 gives 1 to 1000, so repeated offline errors differ in message
        // text.
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }

    PayChannelFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable = ThrowableMapper.toResponseThrowable(e)
            Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
            // A 401 is only logged, and the flow still ends normally.
            if (responseThrowable.code != 401) {
                resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
        .onStart { resultState.emit(UiState.Loading(true)) }
        .onCompletion { e ->
            Logger.log("cause", e?.stackTraceToString().toString())
            // Because catch is placed earlier, a caught failure arrives here as null; only
            // cancellation or a failing downstream emit gives Completed(true).
            resultState.emit(UiState.Completed(e != null))
        }
        .collect { vm.payChannelsFlow.emit(it) }
}
