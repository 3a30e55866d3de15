/*
 * Checks connectivity, then collects the mark-read flow through a chain that unwraps ApiResult on
 * the IO dispatcher, reports loading, errors and completion to model.resultState, and passes each
 * unwrapped value to ReadSystemMsgAttentionAction.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 管道块：组装"标记已读 → 错误兜底 → 开始 → 完成 → 动作"
 * 在协程作用域中执行，通过 [StampMsgNumSource] 解包请求结果
 *
 * @property model 基础视图模型
 * @property flow 标记已读的远程调用流（发射 ApiResult）
 * @property vm 消息视图模型
 */
internal class ReadSystemMsgBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: MsgVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 检查网络，无网直接返回断网状态
        if (!NetworkStateMonitor.isConnected()) {
            val ex = ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 yields 1 to 1000, so the message ends with a colon and such
            // a number, for example ":437".
            model.resultState.emit(UiState.Error(ex.code, ex.errMsg + ":${Random.nextInt(1000) + 1}"))
            return
        }
        // 构建管道：IO 执行 → 错误兜底 → 开始 → 完成 → 动作
        val pipeline = StampMsgNumSource(flow)
            .flowOn(Dispatchers.IO)
            .catch(StampMsgNumErrorHandler(model))
            .onStart(StampMsgNumLoadingStarter(model))
            .onCompletion(StampMsgNumCompletionHandler(model))
        // Because catch sits before onStart and onCompletion, request failures it consumes reach
        // the completion handler with a null cause; non-null causes come from later stages, such
        // as this collector, or from cancellation.
        pipeline.collect(ReadSystemMsgAttentionAction(vm))
    }
}
