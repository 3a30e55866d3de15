/*
 * Loads the user's fans list and following list page by page, and sends follow changes, turning
 * each repository flow into values on shared flows plus status updates on the inherited
 * resultState. All three request methods run the same pipeline inside viewModelScope. If offline,
 * they emit only an error and stop. Otherwise they unwrap ApiResult, run the upstream on the IO
 * dispatcher, and map failures to error states. Around each request they emit Loading and then
 * Completed.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.AttentionRecordEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.me.repo.MeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class FansVM @Inject constructor(
    val repo: MeRepo
) : BaseViewModel() {
    /**
     * Built with no arguments, so replay is zero: a page emitted while nothing collects is
     * dropped, and emit suspends until current collectors take the value.
     */
    val fansList = MutableSharedFlow<PageEntity<AttentionMsgEntity>>()

    val attentionRecord = MutableSharedFlow<AttentionRecordEntity>()

    /**
     * position is not sent to the repository; it is only copied into the emitted
     * AttentionRecordEntity, next to the response payload.
     */
    fun followRecord(position: Int, followUserId: Int, status: Boolean) {
        // The repository flow is obtained before the connectivity check but is collected only when
        // online.
        val flow = repo.followRecord(
            followUserId, status
        )
        viewModelScope.launch {
            // Offline: report a network error without running the request
            if (!NetworkStateMonitor.isConnected()) {
                with(ThrowableMapper.toResponseThrowable(UnknownHostException())) {
                    // Appends a number from 1 to 1000 to the mapped network message, for example
                    // "msg:417"; the code comes from the same mapped UnknownHostException.
                    resultState.emit(UiState.Error(code, "$errMsg:${Random.nextInt(1000) + 1}"))
                }
                return@launch
            }

            // An ApiResult.Error becomes a ServerException carrying its code and message, so the
            // catch below handles server errors and thrown exceptions the same way. flowOn moves
            // only this map and the repository flow onto Dispatchers.IO.
            flow.map {
                when (it) {
                    is ApiResult.Success ->
                        it.payload
                    is ApiResult.Error ->
                        throw ServerException(it.code, it.message)
                }
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
                with(ThrowableMapper.toResponseThrowable(it)) {
                    Logger.log("exception", "$code---$errMsg")
                    // A 401 is logged but never reaches resultState, so no error state is emitted
                    // for it.
                    if (code != 401) {
                        resultState.emit(UiState.Error(code, errMsg))
                    }
                }
            }.onStart {
                // Runs before the upstream starts, so Loading(true) precedes any request result.
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                Logger.log("cause", "${it?.stackTraceToString()}")
                // Because catch sits upstream, its handled failures complete normally here with a
                // null cause and give Completed(false). A non-null cause, such as cancellation or
                // a failure in collect, gives Completed(true).
                it?.run {
                    resultState.emit(UiState.Completed(true))
                } ?: run {
                    resultState.emit(UiState.Completed(false))
                }


            }.collect {

                // Stamps each response with System.currentTimeMillis(), so two otherwise equal
                // records still differ.
                attentionRecord.emit(AttentionRecordEntity(position, it, System.currentTimeMillis()))


            }
        }


    }

    /**
     * Has the same zero-replay behaviour as fansList; pages from getAttentionList land here.
     */
    val attentionList = MutableSharedFlow<PageEntity<AttentionMsgEntity>>()
    /**
     * pageNo and pageSize are passed to the repository unchanged. Each call launches its own
     * coroutine, so overlapping calls can emit pages out of call order.
     */
    fun getAttentionList(
        pageNo: Int, pageSize: Int
    ) {
        val flow = repo.attentionList(
            pageNo, pageSize
        )
        viewModelScope.launch {
            // Offline: report a network error without running the request
            if (!NetworkStateMonitor.isConnected()) {
                with(ThrowableMapper.toResponseThrowable(UnknownHostException())) {
                    resultState.emit(UiState.Error(code, "$errMsg:${Random.nextInt(1000) + 1}"))
                }
                return@launch
            }

            flow.map {
                when (it) {
                    is ApiResult.Success ->
                        it.payload
                    is ApiResult.Error ->
                        throw ServerException(it.code, it.message)
                }
            }.flowOn(Dispatchers.IO).catch {

                it.printStackTrace()
                with(ThrowableMapper.toResponseThrowable(it)) {


                    Logger.log("exception", "$code---$errMsg")
                    if (code != 401) {
                        resultState.emit(UiState.Error(code, errMsg))
                    }
                }

            }.onStart {
                resultState.emit(UiState.Loading(true))

            }.onCompletion {
                Logger.log("cause", "${it?.stackTraceToString()}")
                it?.run {
                    resultState.emit(UiState.Completed(true))
                } ?: run {
                    resultState.emit(UiState.Completed(false))
                }



            }.collect {

                attentionList.emit(it)

            }
        }
    }

    /**
     * Mirrors getAttentionList step for step, including the offline branch, the 401 filter and the
     * Completed flag rules, but reads repo.fansList.
     */
    fun getFansList(
        pageNo: Int, pageSize: Int
    ) {
        val flow = repo.fansList(
            pageNo, pageSize
        )
        viewModelScope.launch {
            // Offline: report a network error without running the request
            if (!NetworkStateMonitor.isConnected()) {
                with(ThrowableMapper.toResponseThrowable(UnknownHostException())) {
                    resultState.emit(UiState.Error(code, "$errMsg:${Random.nextInt(1000) + 1}"))
                }
                return@launch
            }

            flow.map {
                when (it) {
                    is ApiResult.Success ->
                        it.payload
                    is ApiResult.Error ->
                        throw ServerException(it.code, it.message)
                }
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()

                with(ThrowableMapper.toResponseThrowable(it)) {


                    Logger.log("exception", "$code---$errMsg")
                    if (code != 401) {
                        resultState.emit(UiState.Error(code, errMsg))
                    }
                }

            }.onStart {
                resultState.emit(UiState.Loading(true))

            }.onCompletion {
                Logger.log("cause", "${it?.stackTraceToString()}")
                it?.run {
                    resultState.emit(UiState.Completed(true))
                } ?: run {
                    resultState.emit(UiState.Completed(false))
                }


            }.collect {

                // Each successful page is emitted as a whole to fansList.
                fansList.emit(it)

            }
        }
    }
}
