/*
 * Runs a favorite request from one view model. It reports a connection error without starting the
 * request when offline. Otherwise it runs the ApiResult flow through FavoriteGoodsFlow on IO and
 * hands start, failure, completion and each value to separate handler classes.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Class: [FavoriteGoodsRequest]
 */
class FavoriteGoodsRequest(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: GoodsDetailsVM,
    private val status: Boolean
) {

    suspend fun run() {
        // Without a network the request is not started and a connection error is reported instead
        if (!NetworkStateMonitor.isConnected()) {
            // The UnknownHostException is mapped to the same code and message form that request
            // failures use.
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        FavoriteGoodsFlow(this.flow)
            .flowOn(Dispatchers.IO)
            .catch {
                FavoriteGoodsCatch(viewModel).invoke(this@catch, it)
            }
            .onStart {
                FavoriteGoodsStart(viewModel).invoke()
            }
            .onCompletion {
                FavoriteGoodsCompletion(viewModel).invoke(this@onCompletion, it)
            }
            .collect {
                FavoriteGoodsCollector(vm, status).invoke(it)
            }
    }
}
