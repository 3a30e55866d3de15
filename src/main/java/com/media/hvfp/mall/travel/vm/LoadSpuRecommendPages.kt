/*
 * Sends recommended product pages into spuRecommendPages, or emits only an error state on
 * resultState when the device is offline. When online, the upstream runs on the IO dispatcher,
 * spuRecommendLoadingOn runs before collection starts, upstream errors go to
 * handleSpuRecommendError, and onSpuRecommendCompletion receives the completion cause.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.catch
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 收集推荐分页数据并发送到 spuRecommendPages，无网络时只发送错误状态
 * */
internal suspend fun TravelGroupBuyingFgVM.loadSpuRecommendPages(
    viewModel: BaseViewModel,
    flow: Flow<PageEntity<SpuRecommendPageEntity>>
) {
    // 无网络
    if (!NetworkStateMonitor.isConnected()) {
        // The offline error is built by mapping a newly created UnknownHostException, not an error
        // from a real request.
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) gives 0..999, so the suffix is 1..1000; for example, 56 produces
        // "errMsg:57".
        viewModel.resultState.emit(UiState.Error(throwable.code, "${throwable.errMsg}:" + (Random.nextInt(1000) + 1)))
        // Returning here means the flow is never collected, so spuRecommendPages receives nothing.
        return
    }
    // flowOn moves only the upstream to IO, and the emit to spuRecommendPages stays on the
    // caller's context; collectLatest cancels a pending emit when a newer page arrives.
    flow
        .flowOn(Dispatchers.IO)
        .onStart { spuRecommendLoadingOn(viewModel) }
        .catch { viewModel.handleSpuRecommendError(this, it) }
        .onCompletion { this.onSpuRecommendCompletion(viewModel, it) }
        .collectLatest { spuRecommendPages.emit(it) }
}
