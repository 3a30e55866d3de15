/*
 * Loads an order settlement, pushes it into the view model's settlementFlow and reports progress
 * through model.resultState. When offline it emits a single error and returns without collecting.
 * Otherwise it unwraps ApiResult values and hands failures to onPayChannelError. It also brackets
 * collection with showPayChannelLoading and onPayChannelCompletion.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import app.error.ThrowableMapper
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

suspend fun launchOrderSettlement(
    model: BaseViewModel,
    flow: Flow<ApiResult<OrderSettlementEntity?>>,
    viewModel: RuralTravelOrderVM
) {
        // Without a network connection an error is reported and the flow is not collected
        if (!NetworkStateMonitor.isConnected()) {
            // The offline case goes through the same mapper that handles a thrown
            // UnknownHostException, so it gets that mapped code and message.
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) returns 0..999, so the suffix runs from 1 to 1000 (for example
            // "msg:537"). Repeated offline errors therefore usually carry differing text.
            val errorWithRandom = responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code, errorWithRandom
                )
            )
            return
        }
        // flowOn(Dispatchers.IO) moves only the source and this map onto IO. catch, onStart,
        // onCompletion and the collector run in the caller's context.
        val orderSettlementFlow = flow.map { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> apiResult.payload
                is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { e -> model.onPayChannelError(e) }
            .onStart { model.showPayChannelLoading() }
            .onCompletion { model.onPayChannelCompletion(it) }
        // collectLatest cancels an unfinished emit when a newer value arrives. Null payloads are
        // dropped (settlementFlow holds non-null settlements).
        orderSettlementFlow.collectLatest { it?.let { viewModel.settlementFlow.emit(it) } }
}
