package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM
import com.media.hvfp.mall.me.viewmodel.onUserUpdateError
import com.media.hvfp.mall.me.viewmodel.onUserUpdateStart

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

fun CoroutineScope.birthdayLaunch(model: BaseViewModel, flow: Flow<Boolean>, vm: UserInfoVM, birthday: String) = launch {
    // Without a connection, report the mapped network error (with a random suffix) instead of collecting
    if (!NetworkStateMonitor.isConnected()) {
        val e = UnknownHostException()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        // Suffix is 1 to 1000 (nextInt(1000) gives 0..999), e.g. "errMsg:57", so repeated errors
        // usually differ.
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return@launch
    }
    // flowOn moves only the source onto IO. onCompletion follows catch, so it gets a throwable
    // only when the catch handler rethrows or birthdaySuccess throws.
    flow
            .flowOn(Dispatchers.IO)
            .catch { model.onUserUpdateError(it) }
            .onStart { model.onUserUpdateStart() }
            .onCompletion { birthdayCompletion(model, it) }
            .collect { birthdaySuccess(vm, birthday, it) }
}
