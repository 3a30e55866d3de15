/*
 * Runs one follow record request. When NetworkStateMonitor reports no connection, it emits an
 * error state and never collects the flow. Otherwise it wraps the flow in FollowRecordFlow and
 * attaches catch, start and completion handlers bound to the same view model. Each value is then
 * handed to FollowRecordCollector.
 */
package com.media.hvfp.mall.player.vm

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

class FollowRecordLaunch(private val model: BaseViewModel, private val flow: Flow<ApiResult<Boolean>>, val vm: VideoSubjectVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (NetworkStateMonitor.isConnected()) {
            false -> {
                val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // A random number from 1 to 1000 is appended to the mapped message, giving text
                // such as "msg:437".
                model.resultState.emit(UiState.Error(exception.code, exception.errMsg + ":" + (Random.nextInt(1000) + 1)))
            }
            else -> {
                // flowOn moves only the operators above it to IO, so the later handlers and the
                // collector run in the caller's context. Because catch sits above onCompletion, an
                // upstream failure it handles reaches the completion handler as a null cause.
                FollowRecordFlow(flow).flowOn(Dispatchers.IO).catch(FollowRecordCatchHandler(model))
                        .onStart(FollowRecordStartHandler(model))
                        .onCompletion(FollowRecordCompletionHandler(model))
                        .collectLatest(FollowRecordCollector(vm))
            }
        }
    }
}
