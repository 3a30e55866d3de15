/*
 * Collects a paged subject request flow, reporting loading, error and completion through
 * model.resultState and publishing each successful page to vm.subjectPage. Without a connection,
 * only a mapped error state is emitted and the flow is never collected.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun GetAnthologyDetailsLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    vm: AnthologyDetailsVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The error message gets a random suffix from 1 to 1000, e.g. "msg:437".
        model.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg + ":" + (1 + Random.nextInt(1000))
            )
        )
        return
    }
    flow
        .transform { apiResult ->
            when (apiResult) {
                // 处理请求成功的情况
                is org.almenex.hvfp.base.net.ApiResult.Success -> {
                    // Only the payload travels downstream. An Error result becomes a thrown
                    // ServerException, so catch maps it like any other failure.
                    emit(apiResult.payload)
                }

                // 处理请求失败的情况
                is org.almenex.hvfp.base.net.ApiResult.Error -> {
                    // 抛出服务器异常，传递错误码和错误信息
                    throw ServerException(
                        code = apiResult.code,

                        msg = apiResult.message,

                        )
                }
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { cause ->
            cause.printStackTrace()
            // Because catch sits upstream of onCompletion, errors handled here end the flow
            // normally, and onCompletion then sees a null cause.
            val exception = ThrowableMapper.toResponseThrowable(cause)
            Logger.log("exception", exception.code.toString() + "---" + exception.errMsg)
            // A 401 is not reported as an error state
            if (exception.code != 401) {
                model.resultState.emit(UiState.Error(exception.code, exception.errMsg))
            }
        }
        .onStart { model.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // A non-null cause can only come from cancellation or a failure in the collector
            // below, and it is reported as Completed(true).
            if (cause != null) {
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }
        .collectLatest { entity ->
            Logger.log("getAnthologyDetailsList", "getAnthologyDetailsList：$entity")
            // The page is stamped in place with the current time before it is emitted, so each
            // emitted page carries a fresh timestamp.
            entity.time = System.currentTimeMillis()
            vm.subjectPage.emit(
                entity
            )
        }
}
