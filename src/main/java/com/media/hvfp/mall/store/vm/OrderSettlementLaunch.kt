/*
 * Runs the settlement request and reports its progress through the view model's resultState,
 * forwarding each settlement payload to orderVM.settlementFlow. When there is no network
 * connection, it emits one error and returns without collecting the flow. Otherwise it unwraps
 * each ApiResult on the IO dispatcher. It emits Loading when collection starts, maps failures to
 * an Error state, and emits Completed when the flow ends.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SettlementEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * [GoodsPlaceOrderVM.getOrderSettlement] 使用的 launch 逻辑。
 */
internal suspend fun runOrderSettlement(
    viewModel: BaseViewModel,
    flow: Flow<ApiResult<SettlementEntity>>,
    orderVM: GoodsPlaceOrderVM
) {
    // Appends a random number from 1 to 1000 to the message, so repeated offline errors carry
    // different text.
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        viewModel.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        // Returning here means this path emits no Loading or Completed state.
        return
    }
    flow
        // 解包网络结果：成功取数据，失败抛出 ServerException
        .transform { result ->
            when (result) {
                is ApiResult.Success -> emit(result.payload)
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            // This catch sees the ServerException thrown by transform and any failure upstream of
            // it, but not exceptions from collect.
            val throwable = ThrowableMapper.toResponseThrowable(e)
            Logger.error("exception", "${throwable.code}---${throwable.errMsg}")
            // 401 错误不发出错误状态
            if (throwable.code != 401) {
                viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
        }
        .onStart { viewModel.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            Logger.error("cause", cause?.stackTraceToString().toString())
            // Because catch sits above this operator, errors it has handled arrive here as normal
            // completion. A non-null cause comes from cancellation or from an exception thrown in
            // collect.
            if (cause != null) {
                // Ended exceptionally
                viewModel.resultState.emit(UiState.Completed(true))
            } else {
                // Ended normally
                viewModel.resultState.emit(UiState.Completed(false))
            }
        }
        .collect {
            // Runs in the caller's context, because flowOn only moves the operators above it.
            orderVM.settlementFlow.emit(it)
        }
}
