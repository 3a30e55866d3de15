/*
 * Loads video subjects for a view model: when offline it emits an error state and stops; otherwise
 * it collects collectSubjects on the IO dispatcher, wrapped in start, error and completion hooks
 * on viewModel, and passes each result to handleSubjects.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySendPieceVM

import app.error.ThrowableMapper as ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

internal suspend fun loadVideoSubjects(
    viewModel: BaseViewModel,
    flow: Flow<BaseResponse<List<MyProVideoDataBean?>?>>,
    vm: MySendPieceVM,
) {
    // Without a network connection, report an unknown-host error instead of loading
    if (!NetworkStateMonitor.isConnected()) {
        val error = ExceptionHandle.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) gives 0 to 999, so the suffix is 1 to 1000, e.g. "msg:57".
        viewModel.resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}"))
        // Returning here skips the loading, error and completion hooks.
        return
    }
    // flowOn moves only collectSubjects to IO; the hooks added after it run in the caller's
    // context.
    val source = collectSubjects(flow)
        .flowOn(Dispatchers.IO)
        .onStart { loadingStart(viewModel) }
        .catch { errorHandler(viewModel) }
        .onCompletion { completion(viewModel) }
    source.collect { handleSubjects(vm, it) }
}
