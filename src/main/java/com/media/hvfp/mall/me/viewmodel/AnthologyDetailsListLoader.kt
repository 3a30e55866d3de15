/*
 * Loads the anthology details list for AnthologyDetailsVM and reports progress through the model's
 * resultState. When offline, it emits one Error and returns without collecting the flow. When
 * online, the flow runs on the IO dispatcher, Loading is emitted on start, Error on an upstream
 * failure and Finish when the flow ends. Each collected value is passed to sendIntent as
 * FetchDataSuccess.
 */
package com.media.hvfp.mall.me.viewmodel

import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState

/**
 * [AnthologyDetailsVM] 使用的选集列表加载流程：网络检查 → flow → 加载/错误/完成状态 → 收集结果。
 */
internal suspend fun loadAnthologyDetailsList(
    model: BaseViewModel,
    flow: Flow<Any?>,
    vm: AnthologyDetailsVM,
) {
    // The message gets a random suffix from 1 to 1000, so repeated errors carry differing texts.
    if (!NetworkMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + (Random.nextInt(1000) + 1),
            ),
        )
        // Returning here skips Loading and Finish as well.
        return
    }
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
            model.resultState.emit(
                UiState.Loading(
                    "加载中...",
                    (1..<200).random(),
                ),
            )
        }
        .catch { e ->
            ThrowableMapper.toResponseThrowable(e).let { responseThrowable ->
                val errMsg = "${responseThrowable.code} - ${responseThrowable.errMsg}"
                // catch sits before onCompletion, so an error handled here reaches onCompletion as
                // a normal end, and Finish then shows the completed text.
                model.resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        errMsg + ":" + (1..<1000).random(),
                    ),
                )
            }
        }
        .onCompletion {
            model.resultState.emit(
                UiState.Finish(
                    if (it == null) {
                        "加载完成"
                    } else {
                        "发生错误"
                    },
                    (1..<1000).random(),
                ),
            )
        }.collectLatest { apiResponse ->
            sendIntent(vm) {
                // collectLatest cancels a still-running block when a newer value arrives.
                AnthologyDetailsIntent.FetchDataSuccess(apiResponse)
            }
        }
}
