/*
 * Runs the ID-card-front upload from a coroutine scope, reporting states through the view model's
 * resultState and passing each payload to UserInfoVM. When the network monitor reports no
 * connection, it emits an error state and returns without collecting the flow. Otherwise it chains
 * IO dispatch, error catching, start and completion steps, then collects.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

class UploadIdCardFrontLauncher(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<String>>,
    private val userInfoVM: UserInfoVM,
) {

    suspend operator fun CoroutineScope.invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 gives a suffix from 1 to 1000, so a message reads like
            // "errMsg:42".
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        val wrapper = UploadIdCardFrontFlow(flow)
        // flowOn moves only the upstream work to IO; the later operators and the collector run in
        // the caller's context.
        val ioFlow = wrapper.flowOn(Dispatchers.IO)
        val catchFlow = ioFlow.catch { handleUploadIdCardFrontError(viewModel, it) }
        val loadingFlow = catchFlow.onStart { notifyUploadIdCardFrontLoading(viewModel) }
        val resultFlow = loadingFlow.onCompletion(UploadIdCardFrontErrorHandler(viewModel))
        val emitter = UploadIdCardFrontResultEmitter(userInfoVM)
        // collectLatest cancels an unfinished emit for one value when the next value arrives.
        resultFlow.collectLatest { emitter.invoke(it) }
    }
}
