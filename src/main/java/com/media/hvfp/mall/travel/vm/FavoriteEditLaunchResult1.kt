/*
 * Runs the favorite-edit request and records the time whenever it yields a value. When offline,
 * run publishes a network error built from an UnknownHostException and skips the request.
 * Otherwise it wraps the request in FavoriteEditFlow and moves the upstream work onto the IO
 * dispatcher. It then attaches error, loading and completion handlers that are all bound to the
 * model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.FavoriteEditCompletion
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditLoading
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditErrorHandler
import com.media.hvfp.mall.travel.viewmodel.FavoriteEditFlow
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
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

class FavoriteEditLaunchResult1(private val model: BaseViewModel, private val flow: Flow<ApiResult<Int>>, private val vm: TravelHomeVM) {

    /**
     * Each value reaching collectLatest is ignored, and the current time in milliseconds is
     * emitted to vm.timeFlow instead.
     */
    suspend fun run() {
        // Without a connection, report a network error instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a random number from 1 to 1000, because nextInt(1000) yields 0 to 999.
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // flowOn and catch apply only upstream, so errors thrown while storing the time are not
        // caught here.
        FavoriteEditFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { FavoriteEditErrorHandler(model).handle(it) }
            .onStart { FavoriteEditLoading(model).start() }
            .onCompletion { FavoriteEditCompletion(model).complete(it) }
            .collectLatest { vm.timeFlow.emit(System.currentTimeMillis()) }
    }
}
