/*
 * Loads travel detail data for the player: if the device is offline it reports an error state at
 * once; otherwise it collects the given result flow, turning each success into its payload and
 * each error into a thrown ServerException. Upstream work runs on Dispatchers.IO. While the flow
 * runs, viewModel.resultState receives Loading first, then an Error state when a failure is
 * caught, then Completed. Each payload is forwarded to vm.spuDetail. The flow is only collected
 * when the connectivity check passes.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import app.error.ThrowableMapper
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
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 请求数据
 */
 suspend fun loadTravelDetails(viewModel: BaseViewModel, flow: Flow<ApiResult<SpuGetDetailEntity>>,vm:PlayerVM) {
    // 无网络提示
    if (!NetworkStateMonitor.isConnected()) {
        // The offline case is mapped like a failed DNS lookup, so it gets the same code and
        // message as a real network error; the suffix adds a number from 1 to 1000.
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        viewModel.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        // Returning here skips the flow entirely, so no Loading or Completed state is emitted for
        // the offline case.
        return
    }

    // 成功时取出数据，失败时抛出服务端异常
    flow.map {
        // A success unwraps its payload; an error becomes a thrown ServerException carrying the
        // server code and message, which the catch below turns into a UI error state.
        when (it) {
            is ApiResult.Success -> it.payload
            is ApiResult.Error -> throw ServerException(it.code, it.message)
        }
    }.flowOn(Dispatchers.IO).catch { e ->
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.e("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Code 401 is logged but emits no Error state.
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }.onStart {
        // 开始加载时显示加载中状态
        viewModel.resultState.emit(UiState.Loading(true))
    }.onCompletion { cause ->
        // 请求完成后隐藏加载中状态

        Logger.e("cause", "${cause?.stackTraceToString()}")
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))//表示失败
        } else {
            viewModel.resultState.emit(UiState.Completed(false))//表示成功
        }
    }.collectLatest {
        // collectLatest cancels a still-suspended emit when the next payload arrives, so only the
        // newest detail is delivered.
        vm.spuDetail.emit(it)
    }

}
