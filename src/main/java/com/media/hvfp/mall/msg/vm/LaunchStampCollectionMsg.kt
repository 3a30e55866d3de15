/*
 * Runs a paged subject-message request and routes its outcome: when the network is down it emits
 * an error without touching the flow, otherwise failures become UiState.Error on the view model's
 * resultState and each received page goes to the SubjectMsgVM's subjectMsgFlow.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Suspends until the request flow finishes, because the flow's work starts only when collect runs.
 */
suspend fun launchStampCollectionMsg(
    viewModel: BaseViewModel,
    request: Flow<PageEntity<SubjectMsgEntity>>,
    bookCollectFragmentModel: SubjectMsgVM
) {
    //无网络网络处理

    if (!NetworkStateMonitor.isConnected()){
        // 创建网络异常的消息
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The random suffix runs from 1 to 1000, giving text such as errMsg:537.
        viewModel.resultState.emit(UiState.Error(code = throwable.code, msg = "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))

    } else {

        // flowOn moves only the upstream request to the IO dispatcher, so catch and collect stay
        // in the caller's context.
        request.
        flowOn(Dispatchers.IO) //指定上面流程在IO线程运行
        .onStart {
        }
        .catch {
            //请求失败逻辑：显示异常信息
            val throwable = ErrorMapping.toResponseThrowable(it)
            // catch only sees upstream exceptions, so errors thrown inside the collect block are
            // not turned into UiState.Error.
            viewModel.resultState.emit(UiState.Error(code = throwable.code, msg = "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))

        }
        .onCompletion {
        }
        .collect{
            //数据请求成功，发送结果
            bookCollectFragmentModel.subjectMsgFlow.emit(it)

        }
    }
}
