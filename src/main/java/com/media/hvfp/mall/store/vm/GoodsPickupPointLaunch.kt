/*
 * Collects a pickup point list flow, reporting Loading, Error and Completed states to
 * model.resultState and forwarding each list to vm.pickupPointList. When offline it emits one
 * error and returns without collecting.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun goodsPickupPoint(
    model: BaseViewModel,
    flow: Flow<List<PickupPointEntity>?>,
    vm: GoodsPlaceOrderVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        // No network: report it as an unknown host error with a random suffix
        val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
        // nextInt(1000) returns 0..999, so the suffix lies in 1..1000.
        model.resultState.emit(
            UiState.Error(exception.code, exception.errMsg + ":" + (Random.nextInt(1000) + 1))
        )
        return
    }
    // A null list fails this cast, and catch turns it into an error state; only the source and
    // this map run on IO.
    flow
        .map { it as List<PickupPointEntity> }
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val exception = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception", "${exception.code}---${exception.errMsg}")
            // 401 errors are logged but not shown as an error state.
            if (exception.code != 401)
                model.resultState.emit(UiState.Error(exception.code, exception.errMsg))
        }
        .onStart { model.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            Logger.log("cause", "${cause?.stackTraceToString()}")
            // Errors handled by catch upstream end with a null cause and Completed(false); a
            // non-null cause means cancellation or a collector failure.
            cause?.apply {
                model.resultState.emit(UiState.Completed(true))
            } ?: model.resultState.emit(UiState.Completed(false))
        }
        .collectLatest {
            // A newer list cancels a still-suspended emit.
            vm.pickupPointList.emit(it)
        }
}
