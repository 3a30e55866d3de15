/*
 * Loads order details for one run call. It first checks connectivity: when offline it emits an
 * error state and returns without touching the flow. Otherwise it unwraps the API result flow on
 * the IO dispatcher and pushes each detail into the view model's orderDetails stream, with loading
 * hooks around the load and a page error handler for failures.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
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

class GetOrderDetailsLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<OrderGetDetailEntity>>,
    private val vm: GroupOrderDetailsVM
) {
    suspend fun run() {
        // ✅ 网络不可用直接取消请求
        if (!NetworkStateMonitor.isConnected()){
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gains a colon and a random number from 1 to 1000, for example "msg:437".
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":${Random.nextInt(1000) + 1}"))
            return
        }
        // Operator order matters here. flowOn moves only the unwrapping onto IO. catch sees
        // upstream failures but not ones thrown inside collectLatest. onCompletion receives the
        // cause, or null.
        UnwrapApiResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> handlePageFlowError(model, e) }
            .onStart { startSpuListLoading(model) }
            .onCompletion { cause -> finishSpuListLoading(model, cause) }
            .collectLatest { value -> vm.orderDetails.emit(value) }
    }
}
