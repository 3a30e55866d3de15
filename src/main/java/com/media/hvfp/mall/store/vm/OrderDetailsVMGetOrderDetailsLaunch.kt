/*
 * Loads order details once per call. It checks connectivity first, then runs the given result
 * flow, which turns error results into exceptions. Loading, Error and Completed states go out on
 * the shared model's resultState, and successful details go to the view model's goodsOrderDetails.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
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
import kotlin.random.Random

internal class OrderDetailsVMGetOrderDetailsLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<GoodsOrderDetailsEntity>>,
    private val vm: OrderDetailsVM
) {

    suspend operator fun invoke() {
        // When offline the flow is never collected, so no Loading or Completed state is emitted;
        // this single Error is all the screen gets.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message gets a colon and a random number from 1 to 1000, e.g. "msg:417", so two
            // offline errors in a row usually differ in text.
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }

        // flowOn moves only the upstream and this map onto the IO dispatcher; catch, onStart,
        // onCompletion and the collector run in the caller's context.
        flow
            .map {
                // Unwrap the API result; an error result is rethrown as ServerException
                when (it) {
                    is ApiResult.Success -> it.onSuccess()
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { throwable: Throwable ->
                throwable.printStackTrace()
                val th = ErrorMapping.toResponseThrowable(throwable)
                Logger.log("exception", "${th.code}---${th.errMsg}")
                // A mapped code of 401 is only logged and emits no Error state, so the screen sees
                // just Loading and then Completed.
                if (th.code != 401) {
                    model.resultState.emit(UiState.Error(th.code, th.errMsg))
                }
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { cause ->
                Logger.log("cause", "${cause?.stackTraceToString()}")
                // catch sits above this operator, so errors it handled arrive here as a null
                // cause; a non-null cause comes only from cancellation or a failure below, such as
                // in the collector.
                if (cause != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest {
                // collectLatest cancels this emit if it is still suspended when the flow sends a
                // newer value.
                vm.goodsOrderDetails.emit(it)
            }
    }
}
