/*
 * Runs the system-message read request only while the network is connected, and wraps the upstream
 * result flow with the step objects as catch, start and completion hooks. Each Boolean the flow
 * yields goes to ReadSystemMsgEmitter. When offline, it skips the request and publishes an Error
 * state on the model instead.
 */
package com.media.hvfp.mall.msg.vm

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

internal class ReadSystemMsgLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: SubjectMsgVM
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // 判断网络是否连接，网络已连接，才去执行对应的方法
        if (NetworkStateMonitor.isConnected()) {
            val step1 = ReadSystemMsgStep1(flow)
            val step2 = ReadSystemMsgStep2(model)
            val step3 = ReadSystemMsgStep3(model)
            val step4 = ReadSystemMsgStep4(model)
            // Order matters here: flowOn moves only the upstream work to IO, and catch only sees
            // errors raised above it, so exceptions thrown in the onStart or onCompletion hooks or
            // in the collector are not handled by step2.
            val result = step1
                .flowOn(Dispatchers.IO)
                .catch { step2(this, it) }
                .onStart { step3(this) }
                .onCompletion { step4(this, it) }

            val emitter = ReadSystemMsgEmitter(vm)
            // collectLatest cancels handling of the previous value when a new one arrives, and it
            // suspends until the flow completes.
            result.collectLatest { emitter(it) }
        } else {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0 to 999, so the suffix runs from 1 to 1000 (for example
            // errMsg + ":537"), and consecutive offline errors usually carry different messages.
            model.resultState.emit(
                UiState.Error(
                    throwable.code, throwable.errMsg + ":" + (Random.nextInt(
                        1000
                    ) + 1)
                )
            )
        }
    }

}
