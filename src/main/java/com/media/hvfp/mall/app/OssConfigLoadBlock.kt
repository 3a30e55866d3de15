/*
 * Loads the OSS config on each call. With no network it emits an error state and returns at once.
 * Otherwise it collects the source on the IO dispatcher, reports loading, errors and completion to
 * the view model, and forwards each config to the app view model.
 */
package com.media.hvfp.mall.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class OssConfigLoadBlock(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<*>>,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(
                UnknownHostException()
            )
            // The message gets a random suffix from 1 to 1000, for example errMsg followed by
            // ":537".
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        // Because catch sits upstream of onCompletion, an exception that catch handles reaches the
        // completion handler as a null cause. A ServerException thrown for ApiResult.Error is one
        // such exception.
        OssConfigApiResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch(OssConfigErrorHandler(viewModel))
            .onStart(OssConfigStartHandler(viewModel))
            .onCompletion(OssConfigCompletionHandler(viewModel))
            .collectLatest(OssConfigSuccessCollector(appViewModel))
    }
}
