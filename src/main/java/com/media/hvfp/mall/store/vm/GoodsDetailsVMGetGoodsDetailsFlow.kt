/*
 * Runs one goods-details request and routes its results to the view model. Before any request it
 * checks connectivity; when offline it publishes an error state and stops. When online it wraps
 * the ApiResult flow and attaches error, start and completion hooks that publish to the model's
 * resultState. Each entity that arrives goes to GoodsDetailsVMGetGoodsDetailsCollector, which
 * pushes it into vm.goodsDetails.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class GoodsDetailsVMGetGoodsDetailsFlow(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<GoodsDetailsEntity>>,
    private val vm: GoodsDetailsVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // No network: report the mapped UnknownHostException without requesting
        if (!NetworkStateMonitor.isConnected()) {
            // The error code and message come from the same mapper used for real failures.
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    code = error.code,
                    msg = error.errMsg + ":" + Random.nextInt(1000).inc()
                )
            )
            // Returning here means onStart and onCompletion never run, so no Loading or Completed
            // state follows this error.
            return
        }
        // Only the stages above flowOn run on Dispatchers.Default. catch sees only upstream
        // exceptions, not those thrown by the collector. collectLatest cancels an emit still
        // running when a newer value arrives.
        GoodsDetailsFlow(flow)
            .flowOn(Dispatchers.Default)
            .catch { GoodsDetailsErrorHandler(model)(this, it) }
            .onStart { GoodsDetailsStart(model)(this) }
            .onCompletion { GoodsDetailsVMGetGoodsDetailsCompletion(model)(this, it) }
            .collectLatest(GoodsDetailsVMGetGoodsDetailsCollector(vm)::emit)
    }
}
