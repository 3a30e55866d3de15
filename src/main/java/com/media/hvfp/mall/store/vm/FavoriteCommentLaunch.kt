/*
 * Runs a wrapped flow in a coroutine scope and turns its progress into UI states on the shared
 * model and its values into refresh events on the review model. Without a network connection it
 * emits an error and returns before any flow is built or loading is shown. Otherwise the flow runs
 * upstream on the IO dispatcher, emits loading on start, routes failures to the error handler,
 * reports completion and refreshes the given position.
 */
package com.media.hvfp.mall.store.vm

import java.net.UnknownHostException

import app.error.ThrowableMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class FavoriteCommentLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<*>,
    private val vm: GoodsReviewVM,
    private val position: Int,
    private val status: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is Random.nextInt(1000) + 1, so it ranges from 1 to 1000, as in
            // message:37.
            model.resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        // Because catch sits above onCompletion, an upstream failure that catch absorbs reaches
        // the completion handler with a null cause, unless the catch handler rethrows.
        // collectLatest cancels an unfinished refresh when a newer value arrives.
        @Suppress("UNCHECKED_CAST")
        FavoriteCommentFlow(flow as Flow<Nothing>)
            .flowOn(Dispatchers.IO)
            .catch { FavoriteCommentError(model)(this, it) }
            .onStart { FavoriteCommentOnStart(model)(this) }
            .onCompletion { FavoriteCommentOnError(model)(this, it) }
            .collectLatest { FavoriteCommentRefresh(vm, position, status)(it) }
    }

}
