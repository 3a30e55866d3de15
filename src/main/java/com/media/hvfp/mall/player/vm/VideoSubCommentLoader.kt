/*
 * Loads a page of sub-comments and reports progress through the view model's resultState. With no
 * connection it emits one error and returns. Otherwise it unwraps the results on the IO
 * dispatcher, wraps the run in Loading and Completed states, and passes each page to playerVm,
 * tagged with its parent position.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class VideoSubCommentLoader(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<SubCommentPageEntity>>,
    private val parentPosition: Int,
    val playerVm: PlayerVM
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // No network: report the mapped error with a random suffix
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // nextInt(1000) yields 0 to 999, so the suffix runs from 1 to 1000, for example ":37".
            viewModel.resultState.emit(
                UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1))
            )
            // Returning here skips onStart, so neither Loading nor Completed is emitted in the
            // offline case.
            return
        }
        // A Success yields its page, while an Error throws, so the catch below turns it into an
        // error state.
        flow.map {
            when (it) {
                is ApiResult.Success -> it.payload
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val throwable = ErrorMapping.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                // 401 is not reported as an error state
                if (throwable.code != 401) {
                    viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }
            .onStart {
                viewModel.resultState.emit(UiState.Loading(true))
            }
            .onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                // The cause is non-null only when something gets past catch, such as cancellation
                // or an exception thrown in collect.
                viewModel.resultState.emit(UiState.Completed(cause != null))
            }
            .collect {
                // Tags the page with its parent comment's position so that subCommentPage
                // consumers can place it.
                it.parentPosition = parentPosition
                playerVm.subCommentPage.emit(it)
            }
    }

}
