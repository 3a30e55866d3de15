/*
 * Loads a dictionary list: offline, it emits an error state and stops; online, it collects the
 * reportSource flow on the IO dispatcher, forwarding each list to vm.dictListFlow and reporting
 * status through viewModel.resultState.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class ReportFlow(
    private val viewModel: BaseViewModel,
    private val flow: Flow<List<DictEntity>>,
    private val vm: PersonVM
) {
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a number from 1 to 1000, so the message reads like "errMsg:57".
            viewModel.resultState.emit(
                UiState.Error(
                    code = responseThrowable.code,
                    msg = "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }

        // flowOn moves only reportSource to IO, and catch sees only failures above it, not ones
        // thrown in collectLatest; onCompletion runs either way, with e null when catch absorbed
        // the error.
        reportSource(flow)
            .flowOn(Dispatchers.IO)
            .catch(reportCatch(viewModel))
            .onStart(reportStart(viewModel))
            .onCompletion { e ->
                Logger.e("cause", "${e?.stackTraceToString()}")
                // Tells the UI that loading ended, and whether it ended with an error
                viewModel.resultState.emit(UiState.Complete(e != null))
            }
            .collectLatest { result ->
                vm.dictListFlow.emit(result)
            }
    }
}
