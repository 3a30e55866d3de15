/*
 * Sends a cancel request for the order detail screen. When offline, it reports an error state at
 * once. Otherwise it unwraps the ApiResult stream on IO, shows loading before the request and
 * clears it after, and sends each Boolean result to the view model's cancelResult.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

internal suspend fun orderCancelFlow(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: GroupOrderDetailsVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        // The offline error gets its code and text by mapping a newly made UnknownHostException. A
        // random value from 1 to 1000 is then appended to the message.
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        model.resultState.emit(UiState.Error(
            responseThrowable.code,
            "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}")
        )
        return
    }

    /*转换取消结果并切换到IO线程*/
    UnwrapApiResultFlow(flow).flowOn(Dispatchers.IO)
        /*取消异常处理*/
        .catch {
            handlePageFlowError(model, it)
        }
        /*开始取消时显示加载中*/
        .onStart { startSpuListLoading(model) }
        /*取消后情况*/
        .onCompletion {
            // Because catch sits upstream, a failed request arrives here with a null cause. Only
            // cancellation or a failure in the collector below arrives as non-null.
            finishSpuListLoading(model, it)
        }
        /*取消结束并获取最终结果*/
        .collectLatest {
            vm.cancelResult.emit(it)
        }

}
