/*
 * Loads anthology details into a view model. When offline, it emits an error state and returns.
 * Otherwise it runs the result flow on the IO dispatcher, reports loading, error and completion on
 * the model's result state, and forwards each value to the details stream of the video subject
 * view model.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import java.net.UnknownHostException
import kotlin.random.Random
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

internal suspend fun CoroutineScope.loadAnthologyDetails(
    model: BaseViewModel,
    flow: Flow<ApiResult<AnthologyCategoryEntity>>,
    vm: VideoSubjectVM
) {
    // Checked before any collection, so when offline neither a loading nor a completed state is
    // emitted, only the error.
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a suffix from 1 to 1000, because nextInt(1000) yields 0 to 999; for
        // example, a draw of 41 gives the message followed by ":42".
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg+":"+(Random.nextInt(1000)+1)))
        return
    }
    anthologyDetailsResults(flow)
        .flowOn(Dispatchers.IO)
        .catch {
            anthologyDetailsError(model, it)
        }.onStart {
            anthologyDetailsLoading(model)
        }.onCompletion { cause ->
            // Prints the stack trace and logs the cause itself, or "null"
            val printed = cause.also { it?.printStackTrace() }
            Logger.log("cause", printed.toString())
            // true means the flow ended with a cause, such as a failure in the collector or a
            // cancellation.
            model.resultState.emit(UiState.Completed(cause != null))
        }.collectLatest {
            // collectLatest cancels an emit that is still suspended when a newer value arrives.
            vm.anthologyDetails().emit(it)
        }
}
