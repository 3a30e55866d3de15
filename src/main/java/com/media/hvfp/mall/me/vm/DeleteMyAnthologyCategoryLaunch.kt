/*
 * Starts the request to delete one of the user's anthology categories inside a coroutine scope.
 * With no network connection, it sends no request and emits an Error state at once. Otherwise it
 * builds DeleteMyAnthologyCategoryFlow from the given flow and runs the upstream on the IO
 * dispatcher. It then attaches the delete error, start and completion handlers, and collects into
 * DeleteMyAnthologyCategoryAction with the view model, position and entity.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class DeleteMyAnthologyCategoryLaunch(private val model: BaseViewModel, private val flow: Flow<Any>, private val vm: SubjectContainerVM, private val position: Int, private val entity: AnthologyCategoryEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The catch operator sits before onStart and onCompletion, so it only sees exceptions from the
     * request flow and its IO stage.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        //无网络
        if (!NetworkStateMonitor.isConnected()) {
            // Maps an UnknownHostException, so the offline case gets the code and message the
            // mapper gives a failed host lookup.
            val throwable: ResponseThrowable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0 to 999, so the suffix runs from 1 to 1000. A draw of
            // 436 appends ":437", so two offline attempts usually produce different messages.
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (1 + Random.nextInt(1000))
                )
            )
        } else {
            //发起网络请求
            DeleteMyAnthologyCategoryFlow(flow)
                //变换线程
                .flowOn(Dispatchers.IO)
                //捕获异常
                .catch(DeleteMyAnthologyCategoryErrorHandler(model))
                //开始请求
                .onStart(DeleteMyAnthologyCategoryLoadingHandler(model))
                //请求结束
                .onCompletion(DeleteMyAnthologyCategoryCompleteHandler(model))
                //设定收集器
                .collect(
                    DeleteMyAnthologyCategoryAction(vm, position, entity)
                )
        }
    }
}
