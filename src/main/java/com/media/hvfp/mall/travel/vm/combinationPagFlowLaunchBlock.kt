/*
 * Runs one page load for the travel group-buying screen. It checks connectivity first; when
 * offline it emits an error and returns without collecting the flow, so no loading or completion
 * state is reported. Otherwise the ApiResult values are unwrapped on the IO dispatcher. Loading
 * start, errors and completion go to viewModel's extension functions, and each page is handed to
 * vm.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.emitCombinationPage
import com.media.hvfp.mall.travel.viewmodel.finishCombinationPageLoading
import com.media.hvfp.mall.travel.viewmodel.showCombinationPageLoading
import com.media.hvfp.mall.travel.viewmodel.catchCombinationPageError
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.CoroutineScope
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
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * Checks the network, then collects [flow] on [Dispatchers.I1I], reporting loading, error and
 * completion state to [viewModel].
 */
suspend fun <T> CoroutineScope.combinationPagFlowLaunchBlock(
    viewModel: BaseViewModel,
    flow: Flow<ApiResult<T>>,
    vm: TravelGroupBuyingFgVM
) {

    // If the network is not connected, prompt the user
    if (!NetworkStateMonitor.isConnected()) {
        // UnknownHostException is passed through the same mapper as real failures, so the offline
        // error gets the code and message the mapper gives that exception.
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())

        // A random number from 1 to 1000 is appended, for example "msg:417", so two offline errors
        // in a row carry different messages.
        viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    flow
            .map {
                // Error is thrown as a ServerException so the catch below handles it like any
                // other upstream failure.
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch {
               // catch only sees exceptions from upstream of it, meaning the flow and the map. An
               // exception thrown in the collectLatest block is not caught here.
               viewModel.catchCombinationPageError(it)
            }
            .onStart {
                viewModel.showCombinationPageLoading()
            }
            .onCompletion {
                // Because onCompletion sits after catch, a caught exception arrives here as a null
                // cause. Cancellation arrives as a non-null cause.
                viewModel.finishCombinationPageLoading(it)
            }
            .collectLatest {
             // collectLatest cancels the handling of a page still in progress when a newer page
             // arrives.
             vm.emitCombinationPage(it as PageEntity<CombinationPageEntity>)
            }
}
