/*
 * Loads travel detail data. When offline, it emits an error state at once and stops. Otherwise it
 * runs the result flow on the IO dispatcher and wraps it with loading, error and completion
 * handlers that report to the given model's result state. Each item that comes through is
 * forwarded into spuDetailFlow.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun TravelDetailsVM.categoryListFlowData(
    model: BaseViewModel,
    flow: Flow<ApiResult<SpuGetDetailEntity>>,
) {
    //判断网络是否连接
    if (!NetworkStateMonitor.isConnected()) {
        val throwable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    CategoryListFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { CategoryErrorHandler(model)(this, it) }
        .onStart { CategoryLoadingStarter(model)(this) }
        .onCompletion { CategoryCompletionHandler(model)(this, it) }
        .collect {
            spuDetailFlow.emit(it)
        }
}
