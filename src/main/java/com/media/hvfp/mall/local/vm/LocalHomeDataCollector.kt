/*
 * Loads local home page data for a view model: when offline it fails fast with an error state;
 * otherwise it runs the paged request flow on the IO dispatcher and routes start, items, errors
 * and completion to separate handlers.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.PageEntity
import org.almenex.hvfp.base.net.ApiResult
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.collectLocalHomeData(flow: Flow<ApiResult<PageEntity<SubjectEntity>>>, vm: LocalVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is Random.nextInt(1000) + 1, so it lies between 1 and 1000; for example, an
        // errMsg of "x" might become "x:57".
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // flowOn moves only the upstream PageResultFlow to IO; catch sees upstream failures, while
    // onCompletion also receives the cause.
    PageResultFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { HomeDataErrorHandler(this@collectLocalHomeData).handle(it) }
        .onStart { HomeDataStartHandler(this@collectLocalHomeData).handle() }
        .onCompletion { HomeDataCompletionHandler(this@collectLocalHomeData).handle(it) }
        .collect { HomeDataEmitter(vm).emit(it) }
}
