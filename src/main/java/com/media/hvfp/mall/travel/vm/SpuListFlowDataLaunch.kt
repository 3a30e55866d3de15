/*
 * Runs a flow of SPU pages for a screen. When there is no network, it emits an error state on
 * model.resultState and returns without collecting. Otherwise it collects the flow on IO with
 * start, error and completion hooks, and forwards each page to vm.spuPageFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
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

suspend fun Flow<PageEntity<SpuPageEntity>>.spuListFlowDataLaunch(
    model: BaseViewModel,
    vm:SecondaryAggregationVM
) {
    // No network: report an error state instead of running the flow
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) + 1 gives 1..1000, so a message "x" becomes something like "x:417".
        model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // flowOn and catch affect only the stages above them, so a failure thrown inside collectLatest
    // is not caught here. collectLatest cancels an unfinished emit when a newer page arrives.
    this
        .flowOn(Dispatchers.IO)
        .catch { handleSpuListError(model, it) }
        .onStart { startSpuListLoading(model) }
        .onCompletion { finishSpuListLoading(model, it) }
        .collectLatest { vm.spuPageFlow.emit(it) }
}
