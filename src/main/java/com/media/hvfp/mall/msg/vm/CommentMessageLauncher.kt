/*
 * Runs one load of comment-message pages. Offline, it publishes an Error on viewModel.resultState
 * and stops. Otherwise it unwraps the ApiResult flow so successes become pages and failures throw,
 * collects upstream on the IO dispatcher, and hands each page to vm.commentMsgFlow, while
 * resultState receives Loading, possibly an Error, then Completed.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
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

/**
 * 评论消息启动器
 * 负责执行评论消息获取流程，包括网络检查、Flow构建和状态管理
 */
class CommentMessageLauncher(private val viewModel: BaseViewModel,
                             private val flow: Flow<ApiResult<PageEntity<SubjectCommentMsgEntity>>>,
                             private val vm: SubjectMsgVM)
{
    /**
     * 执行评论消息获取流程
     * 1. 检查网络连接
     * 2. 构建Flow流
     * 3. 设置错误、开始、完成监听器
     * 4. 执行流收集
     *
     * @param scope 协程作用域
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline is reported as the mapping of an UnknownHostException; the appended suffix
            // is 1 to 1000, so repeated offline errors usually carry different text.
            val e : ResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            viewModel.resultState.emit(
                UiState.Error(
                    code = e.code,
                    msg = e.errMsg +":"+(Random.nextInt(1000)+1)
                )
            )
            // Returning before onStart means the offline case gets no Loading or Completed state.
            return
        }
        // 将接口结果转换为分页数据，失败时抛出ServerException
        val pageFlow = object : Flow<PageEntity<SubjectCommentMsgEntity>> {
            override suspend fun collect(collector: FlowCollector<PageEntity<SubjectCommentMsgEntity>>) {
                // An ApiResult.Error throws here and ends the whole stream, so later results are
                // not collected and the catch below handles the exception.
                flow.collect(SystemMsgCollector(collector))
            }
        }
      pageFlow
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val exception = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception",exception.code.toString() +"---"+exception.errMsg)
                // Code 401 is logged only, never published as an Error state.
                if(exception.code!=401)
                    viewModel.resultState.emit(
                        UiState.Error(
                            code = exception.code,
                            msg = exception.errMsg
                        )
                    )
            }
            .onStart {
                viewModel.resultState.emit(UiState.Loading(true))
            }
            .onCompletion { e ->
                Logger.log("cause",e?.let { it.stackTraceToString() }.toString())
                // Errors handled by the upstream catch complete normally here, so a non-null cause
                // means cancellation or a failure that catch did not handle.
                if (e != null) {
                    viewModel.resultState.emit(UiState.Completed(true))
                } else {
                    viewModel.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest(CommentMessageEmitter(vm)::emit)
    }
}
