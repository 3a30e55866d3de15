/*
 * Loads a goods detail: offline, it emits an error state and stops; otherwise it collects the
 * unwrapped stream, forwards each item to vm.detailFlow, and reports loading, errors and
 * completion through viewModel.resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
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

@JvmName("getDetailStoreGoods")
suspend fun getDetailStoreGoods(
    viewModel: BaseViewModel,
    flow: Flow<ApiResult<GetDetailEntity>>,
    vm: GroupBuyingGoodsDetailsVM
) {
    // No request is made offline; the mapped error's message gets a number from 1 to 1000
    // appended, e.g. "msg:37".
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        viewModel.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000)+1}"
            )
        )
        return
    }
    // flowOn moves only the upstream unwrapping to IO; catch handles upstream failures, and
    // onStart shows loading before collection begins.
    GetDetailUnwrapFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { goodsDetailsError(it, viewModel) }
        .onStart { viewModel.showGetDetailLoading() }
        .onCompletion {
           // With no cause this logs the text "null".
           Logger.l("cause", it?.stackTraceToString().toString())
            // Completed(true) is emitted only when completion carries a cause; a normal finish
            // gives Completed(false).
            it?.let {
                viewModel.resultState.emit(
                    UiState.Completed(true)
                )
            } ?: kotlin.run {
                viewModel.resultState.emit(
                    UiState.Completed(false)
                )
            }
        }
        .collect {
            vm.detailFlow.emit(it)
        }
}
