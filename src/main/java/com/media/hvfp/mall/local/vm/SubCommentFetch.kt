/*
 * Runs one sub-comment request and reports its progress through model.resultState. When offline,
 * it emits an error and never collects the flow. Otherwise SubCommentFlow runs on the IO
 * dispatcher, and its start, failure and end emit loading, error and completed states. Each page
 * goes to vm.subCommentCollect together with parentPosition.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.catch
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.entity.SubCommentPageEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

suspend fun CoroutineScope.subCommentFetch(
    model: BaseViewModel,
    flow: Flow<ApiResult<SubCommentPageEntity>>,
    parentPosition: Int,
    vm: LocalImageTextVM
) {
    // Without a connection, report an error right away instead of requesting
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable: ResponseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000).inc() adds a suffix from 1 to 1000, so repeated offline messages
        // usually differ.
        model.resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                msg = responseThrowable.errMsg + ":" + Random.nextInt(1000).inc()
            )
        )
        return
    }

    // catch sits upstream of onCompletion, so a caught failure reaches onCompletion as a null
    // cause. Exceptions thrown inside the collect block are not caught.
    SubCommentFlow(flow).flowOn(Dispatchers.IO).catch {
        model.handleSubCommentError(it)
    }.onStart {
        subCommentOnStart(model)
    }.onCompletion {
        subCommentOnCompletion(model = model, cause = it)
    }.collect { pageEntity ->
        vm.subCommentCollect(pageEntity, parentPosition)
    }
}
