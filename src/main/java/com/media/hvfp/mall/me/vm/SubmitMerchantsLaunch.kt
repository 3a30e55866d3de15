/*
 * Runs one merchant submission and reports its progress through the view model's shared result
 * state. It first checks connectivity and stops early when offline. Otherwise it turns the
 * ApiResult flow into plain payloads on the IO dispatcher and sends failures to UiState.Error. It
 * emits Loading when collection starts, Completed through SubmitMerchantsCompletion when it ends,
 * and passes each payload to SubmitMerchantsSuccess.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

class SubmitMerchantsLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: MerchantsSettleVM
) {
    suspend operator fun invoke() {
        // 判断网络
        if (!NetworkStateMonitor.isConnected()) {
            // Offline is mapped as if the host lookup failed, so it gets the same code and message
            // as a real lookup failure.
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a random number from 1 to 1000, giving for example "errMsg:537".
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here means the flow is never collected, so neither Loading nor Completed
            // is emitted.
            return
        }
        // An ApiResult.Error becomes a ServerException, so the catch below handles server errors
        // and transport exceptions in the same way.
        flow.map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                cause.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // A 401 is only logged and gets no Error state.
                if (responseThrowable.code != 401) {
                    model.resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg
                        )
                    )
                }
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { SubmitMerchantsCompletion(model).invoke(this, it) }
            .collectLatest { SubmitMerchantsSuccess(vm).invoke(it) }
    }
}
