/*
 * Runs a delete request flow when the network is connected, turning each ApiResult into its
 * Boolean payload for vm.status and reporting loading, errors and completion to model.resultState.
 * When offline, it emits only one mapped error.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 删除主体数据入口
 */
internal suspend fun CoroutineScope.deleteSubjectLauncher(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: LocalImageTextVM
) {
    // Offline, the request flow is never collected, so no Loading, Finished or vm.status value is
    // emitted.
    if (NetworkStateMonitor.isConnected()) {
        // The flowOn below moves the source and map onto Dispatchers.IO, while catch, the start
        // and completion hooks and collect stay on the caller's context.
        flow
            .map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                // The exception is either the ServerException that map throws for ApiResult.Error
                // or another failure from the source.
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
                // 401 不向界面发送错误
                if (throwable.code != 401) {
                    model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }
            .onStart {
                model.resultState.emit(UiState.Loading(true))
            }
            .onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                // catch sits upstream, so errors it handles arrive here as null; cause is non-null
                // only for failures it does not handle, such as cancellation.
                if (cause != null) {
                    model.resultState.emit(UiState.Finished(true))
                } else {
                    // Also reached after catch handles an error, so a reported Error is followed
                    // by Finished(false).
                    model.resultState.emit(UiState.Finished(false))
                }
            }
            .collect {
                vm.status.emit(it)
            }
    } else {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // nextInt(1000) gives 0 to 999, so the suffix is 1 to 1000.
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
    }
}
