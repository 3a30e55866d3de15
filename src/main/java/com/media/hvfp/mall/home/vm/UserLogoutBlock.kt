/*
 * Runs a logout request and reports its progress as UiState values on the view model's
 * resultState. When offline it emits one error and makes no request; when online, the unwrapped
 * Boolean flow runs on the IO dispatcher, and a separate helper handles each stage.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class UserLogoutBlock(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: MainVM
) {
    suspend operator fun invoke() {
        if (NetworkStateMonitor.isConnected().not()) {
            val throwable = ExceptionHandler.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, so it ends in text such as ":37".
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1),
                )
            )
            return
        }

        // Operator order matters: flowOn moves only the upstream to IO, and because catch comes
        // before onCompletion, any error that catch handles reaches onCompletion as a null cause.
        UserLogoutUnwrapFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                UserLogoutCatch(viewModel).invoke(cause)
            }
            .onStart {
                UserLogoutStart(viewModel).invoke()
            }
            .onCompletion { cause ->
                UserLogoutCompletion(viewModel).invoke(cause)
            }
            .collect {
                UserLogoutCollect(vm).invoke(it)
            }
    }
}
