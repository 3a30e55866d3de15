/*
 * Loads the pay channel list and mirrors each stage into model.resultState. When offline, it emits
 * only an Error and stops. Otherwise it emits Loading before the source runs, turns failures into
 * Error, and ends each run with Completed. Successful payloads are unwrapped from ApiResult and
 * pushed into vm.payChannels.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import app.error.ThrowableMapper
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 获取支付通道：无网络时直接发出错误状态，否则按开始、出错、完成各阶段发出状态并收集结果
 */
class GetPayChannelCollector(private val model: BaseViewModel,
                             private val flow: Flow< Any?>,
                             private val vm: GroupOrderDetailsVM
){
     suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val errResp = ThrowableMapper.toResponseThrowable(java.net.UnknownHostException())
            // Random.nextInt(1000) yields 0 to 999, so the message ends with a number from 1 to
            // 1000, such as ":57".
            model.resultState.emit(UiState.Error( errResp.code,  errResp.errMsg+":"+ (Random.nextInt(1000)+1)))
            // Returning here means no Loading or Completed state is emitted in the offline case.
            return
        }
        // Each element is cast to ApiResult. An Error result becomes a ServerException so the
        // catch below handles it like any other failure.
        val payChannelFlow =  flow
            .map { value ->
                when (val result = value as ApiResult<*>) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                // Catches exceptions from the source or the map step, which flowOn moves to
                // Dispatchers.IO.
                val errResp = ThrowableMapper.toResponseThrowable(e)
                Logger.d("exception", errResp.code.toString() + "---" + errResp.errMsg)
                // A 401 code is logged but produces no Error state.
                if (errResp.code != 401) {
                    model.resultState.emit(UiState.Error(errResp.code, errResp.errMsg))
                }
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { cause ->
                Logger.d("cause", cause?.stackTraceToString().toString())
                // Because catch sits above, an error it handled ends the flow normally and arrives
                // here as a null cause, giving Completed(false).
                if (cause != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
        // collectLatest cancels a pending emit when a newer value arrives, and the cast expects
        // the payload to be a List<String>.
        payChannelFlow.collectLatest { vm.payChannels.emit(it as List<String>) }
    }
}
