/*
 * Loads the attention page into the view model's attentionFlow and reports progress through
 * resultState. Without a network connection it emits one error state and never collects the source
 * flow. Otherwise each result is unwrapped on the IO dispatcher, an error result is thrown, and
 * loading, error and completed states are emitted around collection.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.PageEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

class LocalAttentionDataLoader(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    private val vm: LocalVM
) {

    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            // An UnknownHostException is mapped so the offline case gets the mapper's code and
            // message for a failed host lookup.
            val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // A random suffix in 1..1000 is appended to the error message
            model.resultState.emit(
                UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1))
            )
        } else {
            // Because catch sits upstream of onCompletion, the error handler consumes a source
            // error and completion then sees a null cause, so Error is followed by
            // Completed(false).
            flow
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e -> HomeDataErrorHandler(model).handle(e) }
                .onStart { HomeDataStartHandler(model).handle() }
                .onCompletion { cause -> HomeDataCompletionHandler(model).handle(cause) }
                .collectLatest { data -> vm.attentionFlow.emit(data) }
        }
    }
}
