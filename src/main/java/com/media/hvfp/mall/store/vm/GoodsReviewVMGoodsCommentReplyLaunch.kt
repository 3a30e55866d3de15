/*
 * Loads one page of replies to a goods comment and publishes it. Progress and errors go to
 * model.resultState as UiState values, and each reply is wrapped in a
 * GoodsCommentReplyDetailsEntity and emitted to vm.replyDetailsList. Online, the order is Loading,
 * then the list or Error, then Completed.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.GoodsCommentReplyDetailsEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import app.error.ThrowableMapper
import logging.Logger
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

suspend fun GoodsReviewVM.goodsCommentReplyLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<GoodsCommentReplyEntity>>>, vm: GoodsReviewVM,
) {
    // When offline the flow is never collected, so no Loading or Completed state is emitted, only
    // an Error built from an UnknownHostException.
    if (!NetworkStateMonitor.isConnected()) {
        val throwable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a random suffix from 1 to 1000, so it ends in a value such as ":417".
        model.resultState.emit(
            UiState.Error(
                code = throwable.code,
                msg = "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    // Unwrap API results; an error result fails the flow with a ServerException
    flow.map {
        when (it) {
            is ApiResult.Success -> it.payload
            is ApiResult.Error -> throw ServerException(it.code, it.message)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // This catch sits downstream of map, so a ServerException from an Error result ends
            // here as an Error state rather than reaching the caller.
            val throwable = ThrowableMapper.toResponseThrowable(it)
            model.resultState.emit(UiState.Error(code = throwable.code, msg = throwable.errMsg))
        }
        .onStart {
            model.resultState.emit(UiState.Loading(loading = true))
        }
        .onCompletion {
            Logger.log("cause", "${it?.stackTraceToString()}")
            // Errors already handled by catch arrive here as a null cause, so complete=true is
            // only set when the collect block fails or the flow is cancelled.
            if (it != null) {
                model.resultState.emit(UiState.Completed(complete = true))
            } else {
                model.resultState.emit(UiState.Completed(complete = false))
            }
        }.collectLatest { it ->
            var list = mutableListOf<GoodsCommentReplyDetailsEntity>()
            // An empty page still emits an empty list. Because of collectLatest, a newer page
            // cancels this block if it is still running.
            if (it.list.size > 0) {
                it.list.forEach {
                    list.add(
                        GoodsCommentReplyDetailsEntity(
                            item2 = it
                        )
                    )
                }
            }
            vm.setActionFlow {
                vm.replyDetailsList.emit(list)
            }
        }
}
