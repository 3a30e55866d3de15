/*
 * Loads the user's other info for a PersonVM and reports progress through the BaseViewModel's
 * resultState. With no network it emits an error at once and never collects the source flow.
 * Otherwise it unwraps ApiResult items on the IO dispatcher, shows loading first, routes failures
 * to the error handler, runs the completion handler and pushes each entity into the PersonVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * V1 用户信息拉取 Flow 构建辅助函数
 */
suspend fun PersonVM.fetchUserOtherInfo(
    viewModel: BaseViewModel,
    flow: Flow<ApiResult<UserOtherInfoEntity>>,
    personVM: PersonVM
) {
    // 网络不可用
    if (!NetworkStateMonitor.isConnected()) {
        // A created UnknownHostException is passed through the same mapper as real failures, so
        // the offline case gets a mapped code and message.
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) gives 0..999, so the suffix after the colon is 1..1000; a draw of
        // 41 yields "message:42".
        viewModel.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + Random.nextInt(1000).plus(1)
            )
        )
        return
    }

    // Operator order matters: flowOn moves only the source and unwrapping to IO, and catch sees
    // only those upstream failures, ServerException included, so the collector's own errors pass
    // through to onCompletion.
    ApiResultFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { e -> onUserOtherInfoV2Error(e, viewModel) }
        .onStart { viewModel.showLoading() }
        .onCompletion { e -> onUserOtherInfoCompletion(e, viewModel) }
        .collect(UserOtherInfoCollector(personVM))
}
