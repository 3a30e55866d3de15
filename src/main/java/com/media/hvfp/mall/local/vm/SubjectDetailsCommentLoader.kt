/*
 * Loads a page of first-level comments and appends them to a subject details list. Without a
 * connection, it emits a mapped network error and returns without requesting. Otherwise it
 * collects the flow through SerialUnwrapFlow on IO, emits Loading and Completed states around the
 * collection, and emits the growing details list after each page.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.catch
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun LocalImageTextVM.loadSubjectDetailsComment(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>,
    details: MutableList<SubjectDetailsEntity>,
    vm: LocalImageTextVM
) {
    // 无网络时直接发出错误状态，不再请求
    if (NetworkStateMonitor.isConnected().not()) {
        // Random.nextInt(1000) + 1 gives a number from 1 to 1000, which is appended after a colon,
        // for example "msg:437".
        val responseThrowable: ResponseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg.plus(":").plus(Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // Because catch is upstream of onCompletion, an error handled there reaches onCompletion as a
    // cause only if it is rethrown.
    return SerialUnwrapFlow(flow).flowOn(Dispatchers.IO).catch { subjectDetailsCatch(model, it) }
        .onStart {
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            // 打印堆栈后记录异常本身（没有异常时为 null）
            val cause = it?.apply { printStackTrace() }
            Logger.log("cause", cause.toString())
            // The flag is true only when the flow ended with an exception, and cancellation counts
            // as one.
            model.resultState.emit(UiState.Completed(cause != null))
        }.collectLatest {
            val icl = it.list
            if (icl.size > 0) {
                icl.forEach { com -> details += SubjectDetailsEntity(oneLevelCommentEntity = com) }
            }
            // The same list instance is emitted every time, even when the page was empty.
            vm.subjectDetailsResult.emit(details)
        }

}
