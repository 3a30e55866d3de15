/*
 * Loads hot labels from an ApiResult flow: Success pages go to SendSubjectVM.hotLabels through
 * HotLabelCollector, while loading and error states go to the base view model's resultState.
 * Unwrapping runs on Dispatchers.IO, and the later steps run in the caller's context. When
 * offline, only an error state is emitted and the flow is never collected.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper as ExceptionHandler
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 热门标签业务组件
 *
 */
internal class HotLabelLoader(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<LabelEntity>>>,
    private val vm: SendSubjectVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            // Maps a synthetic UnknownHostException, so the offline error goes through the same
            // code and message mapping as thrown failures.
            val throwable = ExceptionHandler.toResponseThrowable(UnknownHostException())
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }

        // Unwrap the API result: successful data is passed on, errors are thrown
        flow.map { result ->
            when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }.flowOn(Dispatchers.IO).catch { cause ->
            cause.printStackTrace()
            val exception = ExceptionHandler.toResponseThrowable(cause)
            LogUtil.log("exception", "${exception.code}---${exception.errMsg}")
            // A 401 code is only logged here and emits no error state.
            if (exception.code != 401) {
                viewModel.resultState.emit(
                    UiState.Error(exception.code, exception.errMsg)
                )
            }
        }.onStart {
            // The catch sits upstream of onCompletion, so a failure it has handled reaches the
            // completion step with a null cause.
            HotLabelStart(viewModel)(this)
        }.onCompletion { cause ->
            HotLabelError(viewModel)(this, cause)
        }.collectLatest {
            HotLabelCollector(vm)(it)
        }
    }
}
