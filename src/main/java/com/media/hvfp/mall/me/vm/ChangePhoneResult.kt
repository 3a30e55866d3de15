/*
 * Runs a phone-change request flow when the device is online and turns a true result into a
 * timestamp on vm.phoneChangeTime. Offline, it skips the request and emits an error state to
 * model.resultState instead. Online, the unwrapped flow runs on the IO dispatcher, with loading,
 * error and completion handling attached around the collection.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun ChangePhoneResult(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: SettingVM
) {

    if (NetworkStateMonitor.isConnected()) {
        // Operator order matters. flowOn moves only the upstream to IO, and catch handles only
        // upstream failures. An exception thrown inside the collectLatest block therefore passes
        // catch and reaches onCompletion as its cause.
        ChangePhoneResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { ChangePhoneErrorHandler(model).handle(it) }
            .onStart { with(ChangePhoneLoadingStarter(model)) { start() } }
            .onCompletion { ChangePhoneCompletionHandler(model).handle(it) }
            .collectLatest {
                // Only a true payload stamps phoneChangeTime; a false payload is ignored.
                if (it) {
                    vm.phoneChangeTime.emit(
                        System.currentTimeMillis()
                    )
                }
            }
    } else {
        // Offline: report a network error without collecting the flow
        val e = UnknownHostException()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        val viewStateError = UiState.Error(
            throwable.code,
            "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
        )
        model.resultState.emit(viewStateError)
    }
}
