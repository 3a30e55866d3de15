/*
 * Loads nearby subjects. It checks connectivity, turns each ApiResult into its payload or a
 * ServerException, and hands payloads to vm.collectNearbyEntity. Along the way it reports Loading,
 * Error and Completed states on model.resultState.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.PageEntity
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
 * Emits Loading first, then each payload to vm.uiStateFlow or an Error (skipped for 401), then
 * Completed. When offline, only one Error is emitted.
 */
suspend fun CoroutineScope.loadNearbyFlowData(model: BaseViewModel,flows: Flow<ApiResult<PageEntity<SubjectEntity>>>, vm: LocalVM) {

    if (!NetworkStateMonitor.isConnected()) {
        val networkError = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is a number from 1 to 1000, so two offline errors in a row usually carry
        // different text.
        model.resultState.emit(
            UiState.Error(
                networkError.code,
                networkError.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        // Returning here means flows is never collected, so no Loading or Completed state follows.
        return
    }

    val flow = flows
    // An Error result is thrown as ServerException so that it ends the flow and is reported
    // through the catch below, like any other failure.
    flow.map { apiResult -> // 转化发射类型
            when (apiResult) {
                is ApiResult.Success -> apiResult.payload // 下发成功数据
                is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message) // 服务端错误，抛出异常
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e: Throwable -> // 拦截异常
            e.printStackTrace()
            // Only upstream failures reach here, including those from the map that runs on IO;
            // after this the flow ends without further payloads.
            val responseThrowable = ThrowableMapper.toResponseThrowable(e)
            Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)

            // A 401 is only logged.
            if(responseThrowable.code != 401) {
                model.resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg
                    )
                )
            }
        }
        .onStart {
            model.resultState.emit(UiState.Loading(true))
        }
        .onCompletion {
            // Because catch sits above this operator, an error it handled arrives here as null and
            // yields Completed(false); a non-null cause comes from the collect block or from
            // cancellation.
            val state = it != null
            // This logs the stack trace, or "null".
            Logger.log( "cause", it?.stackTraceToString().toString())
            if (state) { // 是否发生异常
                model.resultState.emit(UiState.Completed(true)) // 完成流数据
            } else {
                model.resultState.emit(UiState.Completed(false)) // 完成流数据
            }

        }.collect {
            vm.collectNearbyEntity(it)
        }
}
