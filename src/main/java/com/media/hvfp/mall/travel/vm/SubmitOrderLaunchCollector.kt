/*
 * Collects a submit-order flow for a caller's coroutine scope, turning its life cycle into UI
 * state on the base view model and passing results to the order view model. When offline it emits
 * one error state and skips the flow. When online, upstream work runs on IO, errors, start and
 * completion go to their own handlers, and each value reaches the result emitter.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

internal class SubmitOrderLaunchCollector(
    private val model: BaseViewModel,
    private val flow: Flow<SubmitOrderResultEntity>,
    private val vm: RuralTravelOrderVM,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 1. 如果网络不通，直接发错误状态并提前结束
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            val errorCode = responseThrowable.code
            // Random.nextInt(1000) yields 0..999, so the suffix is 1..1000, giving a message such
            // as "msg:42".
            val errorMsg = responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            model.resultState.emit(UiState.Error(errorCode, errorMsg))
            // Returning here means the flow is never collected, so the loading and completion
            // handlers never run.
            return
        }

        // 2. 构建流
        flow
            .flowOn(Dispatchers.IO)
            .catch { SubmitOrderErrorHandler(model)(this, it) }
            .onStart { SubmitOrderLoading(model)(this) }
            .onCompletion { SubmitOrderCompletion(model)(this, it) }
            .collectLatest(SubmitOrderResultEmitter(vm))
    }
}
