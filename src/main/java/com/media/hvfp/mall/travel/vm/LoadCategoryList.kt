/*
 * Loads the map categories. When offline, it emits an Error state and returns without collecting.
 * Otherwise it unwraps the API result flow and collects it, passing each list to emitCategoryList.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import java.net.UnknownHostException

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/** 加载地图分类 */
suspend fun loadCategoryList(
    model: BaseViewModel,
    flow: Flow<ApiResult<List<GoodsCategoryEntity>>>,
    vm: NearbyTravelMapVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        // An UnknownHostException is mapped through ThrowableMapper to get the error code and
        // message for the offline case.
        val code = UnknownHostException()
        val error = ThrowableMapper.toResponseThrowable(code)
        // The suffix is a random number from 1 to 1000, so repeated offline errors usually carry
        // different messages.
        model.resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}"))
        return
    }
    // flowOn(IO) affects only the upstream. catch, onStart, onCompletion and collect run in the
    // caller's context, and catch sees upstream exceptions but not ones thrown inside collect.
    UnwrapApiResultFlow(flow)
    .flowOn(Dispatchers.IO)
    .catch { handlePageFlowError(model, it) }
    .onStart { startSpuListLoading(model) }
    .onCompletion { finishSpuListLoading(model, it) }
    .collect { emitCategoryList(it, vm) }
}
