/*
 * Loads extra user info into a PersonVM while reporting progress through the model's shared
 * resultState. Without a connection it emits a mapped error state and returns before any request.
 * Otherwise it collects the flow through UserOtherInfoFlow, with upstream work on the IO
 * dispatcher, a loading state at start, failures passed to PersonVM, and a completed state at the
 * end; each item is emitted into the view model's userOtherInfoFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@Suppress("FunctionName")
internal suspend fun userOtherInfoV2(
    model: BaseViewModel,
    flow: Flow<ApiResult<UserOtherInfoEntity>>,
    vm: PersonVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The message gets a random suffix from 1 to 1000, for example ":537".
        model.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    UserOtherInfoFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { e -> vm.onUserOtherInfoV2Error(e, model) }
        .onStart { model.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            cause?.also { it.printStackTrace() }.apply {
                // Apply runs even without a cause, so a normal finish logs "null".
                Logger.log("cause", this.toString())
            }
            if (null != cause) {
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }
        .collect {
            vm.userOtherInfoFlow.emit(it)
        }
}
