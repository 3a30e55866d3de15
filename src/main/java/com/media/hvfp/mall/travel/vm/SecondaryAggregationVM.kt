/*
 * Runs a flow supplied by the caller and reports its failures into the resultState of another view
 * model, not this one. storeGoodsList moves upstream work onto IO, then adds an error handler and
 * hooks for each item and for completion, and collects with a lambda that does nothing with the
 * values.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class SecondaryAggregationVM : BaseViewModel() {

    // Offline: emits an UnknownHost error state; otherwise runs the flow on IO and collects it.
    suspend fun storeGoodsList(model: BaseViewModel, flow: Flow<Any>) {
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.Default.nextInt(1000) + 1)
                )
            )
            return
        }
        goodsFlowProducer(flow)
            .flowOn(Dispatchers.IO)
            .catchGoodsError(model)
            .onEachGoods(model)
            .onCompletionGoods(model)
            .collect(storeGoodsListCollector(this))
    }

    private fun goodsFlowProducer(flow: Flow<Any>): Flow<Any> {
        return flow
    }

    private fun Flow<Any>.catchGoodsError(model: BaseViewModel): Flow<Any> {
        // catch only sees exceptions from upstream. After it emits the error state, the flow ends
        // normally rather than rethrowing.
        return catch { e ->
            val throwable = ThrowableMapper.toResponseThrowable(e)
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }

    private fun Flow<Any>.onEachGoods(model: BaseViewModel): Flow<Any> {
        return onEach { }
    }

    private fun Flow<Any>.onCompletionGoods(model: BaseViewModel): Flow<Any> {
        return onCompletion { }
    }

    private fun storeGoodsListCollector(vm: SecondaryAggregationVM): suspend (Any) -> Unit {
        return { }
    }
}
