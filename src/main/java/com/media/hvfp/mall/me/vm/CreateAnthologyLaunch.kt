/*
 * Runs the create-anthology request. When there is no connection, it emits a host-error state and
 * never collects the request flow. Otherwise it collects the result flow with start, error and
 * completion handlers, and it emits the current time in milliseconds to anthologyId for each
 * delivered value.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class CreateAnthologyLaunch(private val model: BaseViewModel, private val flow: Flow<ApiResult<Int>>, private val vm: AddAnthologyVM) {

    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline: report a host error with a random suffix instead of running the request
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            val errorCode = responseThrowable.code
            // Random.nextInt(1000) yields 0 to 999, so the suffix runs from 1 to 1000; for
            // example, a draw of 41 appends ":42".
            model.resultState.emit(UiState.Error(errorCode, "${responseThrowable.errMsg}:${1 + Random.nextInt(1000)}"))
        } else {
            // flowOn affects only the flow above it, so the result flow runs on IO while the
            // handlers and the collect block run in the caller's context. Because catch sits
            // before onCompletion, an error that catch absorbs reaches the completion handler as a
            // null cause.
            CreateAnthologyResultFlow(this.flow)
                .flowOn(Dispatchers.IO)
                .catch { e -> CreateAnthologyErrorHandler(this@CreateAnthologyLaunch.model)(this, e) }
                .onStart { CreateAnthologyStartHandler(this@CreateAnthologyLaunch.model)(this) }
                .onCompletion { cause -> CreateAnthologyCompletionHandler(this@CreateAnthologyLaunch.model)(this, cause) }
                .collect { vm.anthologyId.emit(System.currentTimeMillis()) }
        }
    }

}
