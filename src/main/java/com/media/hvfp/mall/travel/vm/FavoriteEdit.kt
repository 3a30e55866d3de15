/*
 * Sends a favorite add or remove request only while the network is connected. The request flow is
 * wrapped, run on IO and given error, start and completion handlers that report to resultState.
 * Each result refreshes a timestamp on the detail view model. When offline, no request is made and
 * an Error state is emitted directly.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.FavoriteEditCompletion
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditLoading
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditErrorHandler
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditFlow
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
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

//收藏，取消收藏处理逻辑
suspend fun favoriteEdit(model: BaseViewModel, flow: Flow<ApiResult<Int>>, vm: TravelDetailsVM) {
    if (NetworkStateMonitor.isConnected()) {
        // flowOn moves only the upstream request to IO. Because catch sits before onCompletion, an
        // error that catch handles without rethrowing reaches onCompletion as a normal completion.
        val ll = FavoriteEditFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { FavoriteEditErrorHandler(model).handle(it) }
            .onStart { FavoriteEditLoading(model).start() }
            .onCompletion { FavoriteEditCompletion(model).complete(it) }

        // The emitted Int is ignored. Each value pushes the current time in milliseconds, so every
        // result produces a new value in longValueFlow.
        ll.collect { vm.longValueFlow.emit(System.currentTimeMillis()) }
    } else {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
    }
}
