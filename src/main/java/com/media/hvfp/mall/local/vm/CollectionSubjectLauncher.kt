/*
 * Launches a view-model coroutine that either reports an offline error at once or collects
 * ApiResult booleans, unwrapping each via CommentReplayCollector and saving every success to the
 * given LocalImageTextVM. resultState receives Loading at start, Error on failure and Completed at
 * the end.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 收集主体
 * @receiver BaseViewModel
 * @param life Flow
 * @param vm LocalImageTextVM
 */
fun BaseViewModel.collectionSubject(life: Flow<ApiResult<Boolean>>, vm: LocalImageTextVM) {
    viewModelScope.launch {
        if (!NetworkStateMonitor.isConnected()) {
            // The message gets a suffix from 1 to 1000 (nextInt(1000) gives 0..999, plus one);
            // this path emits no Loading or Completed state.
            val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
            resultState.emit(
                UiState.Error(
                    exception.code,
                    "${exception.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return@launch
        }
        // Unwraps each ApiResult, throwing ServerException on an error result
        val results = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                life.collect(CommentReplayCollector(collector))
            }
        }
        // Upstream collection and unwrapping run on IO; because catch precedes onCompletion, a
        // handled failure reaches onCompletion with a null cause.
        results.flowOn(Dispatchers.IO).catch { e ->
            handleCommentReplayError(e)
        }.onStart {
            setLoadingStart()
        }.onCompletion { cause ->
            handleCollectionCompletion(cause)
        }.collect { value ->
            vm.saveCollectionRecord(value = value)
        }
    }
}
