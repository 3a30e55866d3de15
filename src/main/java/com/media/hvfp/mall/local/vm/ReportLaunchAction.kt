/*
 * Runs one report request inside a coroutine scope and routes its outcome into the view model. It
 * checks the connection first, then wraps the source in SerialResultFlow and chains loading start,
 * error and completion handling, and collects the lists into the dictionary state.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class ReportLaunchAction(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<List<DictEntity>>>,
    private val vm: LocalImageTextVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection the request is skipped and a network error is reported
        if (!NetworkStateMonitor.isConnected()) {
            val apiException = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, since nextInt(1000) yields 0..999, so a
            // result of 41 gives ":42".
            viewModel.resultState.emit(UiState.Error(apiException.code, "${apiException.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        SerialResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { vm.reportErrorHandler(viewModel, it) }
            .onStart { vm.reportLoadingStart(viewModel) }
            .onCompletion(ReportFlowErrorHandler(viewModel))
            .collectLatest(ReportResultCollector(vm))
    }
}
