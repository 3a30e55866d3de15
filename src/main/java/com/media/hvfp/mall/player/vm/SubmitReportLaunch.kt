/*
 * Runs a submit request as a one-shot flow pipeline and reports its progress through the view
 * model's resultState. When offline, it emits one Error and stops. Otherwise it emits Loading on
 * start, and each successful payload sends the current time to vm.timeState(). Failures are mapped
 * and emitted as Error except for code 401, and Completed closes the run.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * model receives the UI states, flow supplies the ApiResult values and vm receives the success
 * timestamps; flow is collected anew on every invoke call.
 */
class SubmitReportLaunch(private val model:BaseViewModel
    ,private val flow: Flow<ApiResult<Int>>,private val vm:VideoSubjectVM) {
    suspend operator fun invoke() {
        // 检测网络状态
        if (!NetworkStateMonitor.isConnected()) {
            // Mapping a fresh UnknownHostException gives the offline case the code and message the
            // mapper yields for that exception.
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) returns 0 to 999, so the suffix runs from 1 to 1000, giving a
            // message such as "msg:37".
            model.resultState.emit(
                UiState.Error(
                    throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here skips Loading and Completed, so the offline path emits only the
            // error.
            return
        }
        // 将ApiResult拆包为数据，失败时抛出ServerException
        object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                // Because of the flowOn below, only this upstream collection runs on
                // Dispatchers.IO; the emits to resultState and timeState stay in the caller's
                // context.
                flow.collect(object : FlowCollector<ApiResult<Int>> {
                    override suspend fun emit(value: ApiResult<Int>) {
                        when (value) {
                            is ApiResult.Error -> throw ServerException(value.code, value.message)
                            is ApiResult.Success -> collector.emit(value.payload)
                        }
                    }
                })
            }
        }.flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
            val throwable = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
            // A 401 is logged but emits no Error state, and catch still consumes it.
            if (throwable.code != 401) {
                model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
        }.onStart {
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            // Catch sits before this operator, so request failures arrive here as a null cause,
            // and the safe call then logs the text "null".
            Logger.log("cause", it?.stackTraceToString().toString())
            if (it != null) {
                //接口请求失败
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }.collect {
            //数据获取成功，发送当前时间
            vm.timeState().emit(System.currentTimeMillis())
        }
    }

}
