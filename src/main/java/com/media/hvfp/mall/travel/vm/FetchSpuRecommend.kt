/*
 * Loads recommended SPU pages into TravelListVM: when offline, it emits an error state and returns
 * without collecting. Otherwise it runs the flow on IO and reports loading, each page, errors and
 * completion through helper functions.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

suspend fun TravelListVM.fetchSpuRecommend(flow: Flow<PageEntity<SpuRecommendPageEntity>>) {
    // Offline: report the mapped UnknownHostException with a random suffix and stop
    if (!NetworkStateMonitor.isConnected()) {
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix runs from 1 to 1000, so a message ends like ":537".
        resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // catch sees only upstream failures. A failure that it handles without rethrowing reaches
    // onCompletion below as a null cause, and collectLatest cancels an unfinished collect when a
    // newer page arrives.
    flow
        .flowOn(Dispatchers.IO)
        .catch { e -> this@fetchSpuRecommend.handleSpuRecommendError(this, e) }
        .onStart { spuRecommendLoadingOn(this@fetchSpuRecommend) }
        .onCompletion { cause -> spuRecommendCompletion(this@fetchSpuRecommend, cause) }
        .collectLatest { spuRecommendCollect(this@fetchSpuRecommend, it) }
}
