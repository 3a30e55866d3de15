/*
 * Turns a stream of ApiResult pages into a plain page flow and drives that flow from a view model,
 * reporting progress through resultState. CombinationPageFlow unwraps each result: a success emits
 * its payload, and an error throws ServerException, which ends collection.
 * launchCombinationPageFlow checks connectivity first. When offline it emits one UiState.Error and
 * returns; otherwise it emits Loading, forwards each page to vm.combinationPage, and finishes with
 * a Completed state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * The flow is cold, so each collect call collects source again, and every page it emits comes from
 * a Success.
 */
internal class CombinationPageFlow(private val source: Flow<ApiResult<PageEntity<CombinationPageEntity>>>) :
    Flow<PageEntity<CombinationPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        source.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // The first Error result stops collection, and pages emitted before it stay
                    // delivered.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}

suspend fun BaseViewModel.launchCombinationPageFlow(
    flow: Flow<ApiResult<PageEntity<CombinationPageEntity>>>,
    vm: TravelListVM
) {
    // Offline: report a network error without starting the request
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) yields 0 to 999, so the suffix runs from 1 to 1000; a draw of 41
        // appends ":42".
        resultState.emit(UiState.Error(code = exception.code, msg = exception.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // Upstream work runs on Dispatchers.IO, and collectLatest cancels a still-suspended emit into
    // vm.combinationPage when a newer page arrives.
    NearbyCombinationFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { handleNearbyCombinationError(it) }
        .onStart { resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause: Throwable? ->
            // Logs the stack trace when the flow failed, "null" otherwise
            Logger.log("cause", "${cause?.stackTraceToString()}")
            // catch is upstream, so errors it handles arrive here as null; cause is set only on
            // cancellation or a failure while collecting.
            if (cause != null) {
                resultState.emit(UiState.Completed(true))
            } else {
                resultState.emit(UiState.Completed(false))
            }
        }
        .collectLatest {
            vm.combinationPage.emit(it)
        }
}
