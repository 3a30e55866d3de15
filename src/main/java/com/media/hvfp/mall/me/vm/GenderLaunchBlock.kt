/*
 * Runs one gender update. When offline it publishes an error state and stops. Otherwise it
 * collects the request through GenderFlow with loading, error and completion hooks, and passes
 * each Boolean result to GenderEmitter.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import app.error.ThrowableMapper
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

internal class GenderLaunchBlock(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: UserInfoVM, private val gender: Int,
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a number from 1 to 1000, so the message ends like ":437".
            viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":${Random.nextInt(1000) + 1}"))
            return
        }
        // flowOn moves only the upstream request onto Dispatchers.IO. catch comes after it, so
        // upstream failures are handled there, and collectLatest cancels a pending emit when a
        // newer value arrives.
        GenderFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { genderError(viewModel, it) }
            .onStart { genderOnStart(viewModel) }
            .onCompletion(GenderErrorHandler(viewModel)::invoke)
            .collectLatest(GenderEmitter(vm, gender)::invoke)
    }
}
