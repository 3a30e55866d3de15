/*
 * Loads one sub-comment reply result and hands it to the view model. Offline, it emits an error
 * state and stops. Online, it runs the source through a wrapper flow on the IO dispatcher. The
 * shared resultState is driven by start, error and completion handlers, and each payload goes to
 * VideoCommentReplayPosition.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class VideoCommentReplayLaunch(private val model: BaseViewModel, private val flow: Flow<ApiResult<SubCommentEntity>>, private val vm: VideoSubjectVM, private val position: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 ranges from 1 to 1000, so the message becomes
            // "<errMsg>:537", and repeated offline errors usually differ in text.
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg.plus(":${(Random.nextInt(1000) + 1).toString()}")))
        } else {
            // flowOn moves only the wrapper and its source to IO. The catch step sits upstream of
            // onCompletion, so an upstream error that catch absorbs reaches the completion handler
            // as a null cause.
            VideoCommentReplayFlow(flow)
                    .flowOn(Dispatchers.IO)
                    .catch(VideoCommentReplayStart(model)::invoke)
                    .onStart(VideoCommentReplayComplete(model)::invoke)
                    .onCompletion(VideoCommentReplayError(model)::invoke)
                    .collect(VideoCommentReplayPosition(vm, position)::invoke)
        }
    }
}
