/*
 * Launches a nickname update in viewModelScope. Without a network connection, it emits an error
 * state and stops. Otherwise it unwraps each ApiResult into a Boolean on Dispatchers.IO and sets a
 * loading state on start. Failures are mapped to error states through model, and each Boolean is
 * passed with nickname to updateNickNameEmit.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

fun UserInfoVM.updateNickNameFlow(model: BaseViewModel, flow: Flow<ApiResult<Boolean>>, nickname: String) =
    viewModelScope.launch {
        // 检查是否有网络
        if (!NetworkStateMonitor.isConnected()) {
            val ex: ResponseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix is 1 to 1000, e.g. "No network" becomes "No network:42".
            model.resultState.emit(
                UiState.Error(
                    ex.code,
                    ex.errMsg + ":" + Random.nextInt(1000).plus(1)
                )
            )
            return@launch
        }
        flow<Boolean> {
            // unwraps each result: emits the payload or throws a ServerException
            flow.collect { uploadIdCardBackgroundEmit(it) }
        }.flowOn(Dispatchers.IO)
            .catch {
                model.uploadIdCardBackgroundCatch(it)
            }.onStart {
                model.uploadIdCardBackgroundStart()
            }.onCompletion {
                // Placed after catch, so it gets a null cause once catch has handled an upstream
                // failure.
                model.updateNickNameCompletion(it)
            }.collect {
                updateNickNameEmit(it, nickname)
            }
    }
