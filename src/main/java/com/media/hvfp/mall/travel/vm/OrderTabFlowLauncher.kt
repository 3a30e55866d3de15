/*
 * Loads the hot-page list for the order tab and reports progress through the base model's result
 * state. When connected, the source is unwrapped and run on the IO dispatcher. The helper stages
 * then emit loading, map errors, emit completion and store each page in the travel view model.
 * Offline, no request is made and only an error state is emitted.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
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
import org.almenex.hvfp.base.net.ApiResult

/**
 * 订单标签数据加载；无网络时直接发出错误状态
 */
class OrderTabFlowLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<HotPageEntity>>>,
    private val vm: TravelHomeVM
) {
    private val unwrap = SpuHotPageUnwrapFlow(flow)
    private val errorHandler = SpuHotPageErrorHandler(model)
    private val loadingStart = SpuHotPageLoadingStart(model)
    private val completion = SpuHotPageCompletion(model)
    private val store = SpuHotPageStore(vm)

    /**
     * 执行
     */
    suspend fun run() {
        if (NetworkStateMonitor.isConnected()) {
            // Upstream failures, including ServerException from unwrapping, are handled by catch.
            // Because catch sits before onCompletion, those handled failures reach completion with
            // a null cause.
            unwrap
                .flowOn(Dispatchers.IO)
                .catch { errorHandler.handle(it) }
                .onStart { loadingStart.start() }
                .onCompletion { completion.complete(it) }
                .collect { store.store(it) }
        } else {
            // The code and message come from a newly created UnknownHostException; a number from 1
            // to 1000 is appended to the message.
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    code = responseThrowable.code,
                    msg = "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}",
                )
            )
        }
    }
}
