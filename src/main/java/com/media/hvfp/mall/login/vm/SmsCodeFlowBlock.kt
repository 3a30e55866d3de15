/*
 * Requests an SMS code and reports progress on the view model's resultState. When offline, it
 * emits an error and returns without requesting. Otherwise the ApiResult flow runs through
 * SmsCodeResultFlow on the IO dispatcher, framed by loading and completion states, and each
 * Boolean reaches SmsCodeCountdown.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.almenex.network.base.widget.NetworkStateMonitor
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 描述： 点击获取验证码逻辑的主体执行块
 * **/
class SmsCodeFlowBlock(private val viewModel: BaseViewModel,
                       private val flow: Flow<ApiResult<Boolean>>, private val vm: LoginVM
) {

    suspend operator fun invoke() {
        // 无网络时直接发射错误状态
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper
                .toResponseThrowable(UnknownHostException())
            // nextInt(1000) + 1 appends a number from 1 to 1000 to the mapped error message.
            viewModel.resultState.emit(UiState.Error( throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        // Because catch comes before onCompletion, errors it handles do not reach
        // SmsCodeLoadingDone as a cause unless the handler rethrows.
        SmsCodeResultFlow(flow)
            .flowOn(Dispatchers.IO) // 指定代码块运行的线程为主线程外调度器
            .catch { handleSmsCodeError(viewModel, it) }
            .onStart(SmsCodeLoadingTrue(viewModel))
            .onCompletion(SmsCodeLoadingDone(viewModel))
            .collectLatest(SmsCodeCountdown(vm))
    }

}
