/*
 * Runs a combination page request for a given view model and reports its lifecycle on
 * model.resultState. When connected, it wraps the flow in CombinationPageFlow on Dispatchers.IO,
 * emits Loading first, forwards each page to vm.combinationPage and emits Completed at the end.
 * When offline, it emits one Error built from a mapped UnknownHostException instead.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun CoroutineScope.combinationPageFlowBlock(
    model: BaseViewModel, flow: Flow<ApiResult<PageEntity<CombinationPageEntity>>>, vm: TravelListVM
) {
    if (NetworkStateMonitor.isConnected()) {
        CombinationPageFlow(flow).flowOn(Dispatchers.IO).catch {
            // Upstream errors, including the ServerException thrown for an Error result, go to
            // combinationPageErrorHandler together with this collector.
            combinationPageErrorHandler(model, this, it)
        }.onStart {
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion { cause ->
            // Logs the stack trace of the cause, or "null"
            Logger.log("cause", cause?.stackTraceToString().toString())

            // Because catch sits upstream, the errors it handles arrive here as null, so true
            // marks cancellation or a failure inside the collect block.
            if (cause != null) {
                model.resultState.emit(UiState.Completed(true))

            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }.collect {
            vm.combinationPage.emit(it)
        }
    } else {
        // Without a connection, report the mapped error of an UnknownHostException
        model.apply {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            resultState.emit(UiState.Error(throwable.code, throwable.errMsg.plus(":${Random.nextInt(1000) + 1}")))
        }
    }
}
