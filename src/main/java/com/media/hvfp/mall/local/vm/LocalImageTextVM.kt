package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import app.error2.ThrowableMapper as ExceptionHandler
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger2 as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class LocalImageTextVM : BaseViewModel() {

    /**
     * Must be assigned before commentReplayBody collects.
     */
    private lateinit var subComment: MutableStateFlow<SubCommentEntity>

    private fun Flow<ApiResult<Boolean>>.deleteSubjectFlow() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = this@deleteSubjectFlow.collect(
            DeleteSubjectCollector(collector)
        )
    }

    // Unwraps successful results and turns errors into a ServerException.
    private class DeleteSubjectCollector(private val collector: FlowCollector<Boolean>): FlowCollector<ApiResult<Boolean>> {

        /**
         * Throwing ends collection, so results after the first Error are never delivered.
         */
        override suspend fun emit(value: ApiResult<Boolean>) = when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

    private fun Flow<ApiResult<SubCommentEntity>>.commentReplayFlow() = object : Flow<SubCommentEntity> {
        override suspend fun collect(collector: FlowCollector<SubCommentEntity>) = this@commentReplayFlow.collect(
            CommentReplayCollector(collector)
        )
    }

    // Unwraps successful results and turns errors into a ServerException.
    private class CommentReplayCollector(private val collector: FlowCollector<SubCommentEntity>): FlowCollector<ApiResult<SubCommentEntity>> {

        override suspend fun emit(value: ApiResult<SubCommentEntity>) = when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

    private suspend fun deleteSubjectError(e: Throwable) {
        e.printStackTrace()
        val error = ExceptionHandler.toResponseThrowable(e)
        LogUtil.log("exception", "${error.code}---${error.errMsg}")
        // A 401 is logged but never shown as a UI error.
        if (error.code != 401) {
            resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

    private suspend fun commentReplayError(self: BaseViewModel, e: Throwable) {
        e.printStackTrace()
        val error = ExceptionHandler.toResponseThrowable(e)
        LogUtil.log("exception", "${error.code}---${error.errMsg}")
        if (error.code != 401) {
            self.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

    private suspend fun Flow<ApiResult<SubCommentEntity>>.commentReplayBody() {
        // When offline no request runs, so neither Loading nor Completed is emitted.
        if (!NetworkStateMonitor.isConnected()) {
            val error = ExceptionHandler.toResponseThrowable(UnknownHostException())
            // The suffix is a number from 1 to 1000, e.g. "msg:417", so repeated offline errors
            // usually differ in text.
            resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // flowOn moves only the request and unwrapping to IO; the steps below run in the
        // collector's context.
        commentReplayFlow()
            .flowOn(Dispatchers.IO)
            .catch { commentReplayError(this@LocalImageTextVM, it) }
            .onStart { resultState.emit(UiState.Loading(true)) }
            .onCompletion {
                // printStackTrace returns Unit, so this logs "kotlin.Unit" on failure and "null"
                // on normal completion.
                val printed = it?.printStackTrace()
                LogUtil.log("cause", printed.toString())
                // catch sits upstream and already consumes request errors, so a non-null cause
                // here comes only from cancellation or a failing subComment emit.
                resultState.emit(UiState.Completed(it != null))
            }
            .collect(subComment::emit)
    }
}
