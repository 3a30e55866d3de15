/*
 * Pushes nearby combination pages into the view model's nearbyCombinationPages. When offline it
 * emits an error state and stops. Otherwise it unwraps API results and brackets collection with
 * loading-on and loading-off states.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend inline fun BaseViewModel.collectNearbyCombinations(
    flow: Flow<ApiResult<PageEntity<CombinationPageEntity>>>,
    vm: TravelGroupBuyingFgVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(
            UnknownHostException()
        )
        // Random.nextInt(1000) yields 0 to 999, so the suffix added to the message ranges from 1
        // to 1000.
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":${Random.nextInt(1000) + 1}"))
        return
    }
    // flowOn moves only the upstream request and unwrapping to IO. Because catch consumes the
    // failure after reporting it, onCompletion emits Loading(false) after both success and error.
    SpuRecommendPageFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { handleSpuRecommendError(this, it) }
        .onStart { startSpuRecommendLoading(this) }
        .onCompletion { resultState.emit(UiState.Loading(false)) }
        .collect {
            vm.nearbyCombinationPages.emit(it)
        }
}
