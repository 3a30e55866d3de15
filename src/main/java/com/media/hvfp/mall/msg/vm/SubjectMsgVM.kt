/*
 * Loads paged message lists and marks system messages as read by turning each MsgRepo call into
 * one pipeline run in viewModelScope. Every method follows the same path: it unwraps each
 * ApiResult, sends Loading, Error and Completed states to the shared resultState from
 * BaseViewModel, and hands the data to a flow for that list. Each call starts a new coroutine and
 * never cancels earlier ones, so quick repeated calls can deliver pages out of order. Both
 * getSystemNotifyMessageList and getSystemMsg write to systemMsgFlow.
 */
package com.media.hvfp.mall.msg.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.msg.repo.MsgRepo
import com.media.hvfp.mall.msg.repo.followMessage
import com.media.hvfp.mall.msg.repo.getNotifyMessageList
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

/**
 * Hilt supplies the MsgRepo. Each public method follows the same pipeline, so a change to the
 * error or state handling has to be made in all six.
 */
@HiltViewModel
class SubjectMsgVM @Inject constructor(
    private val repo: MsgRepo
) : BaseViewModel() {
    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer. If nothing is
     * collecting when a page arrives, emit drops it, so screens must subscribe before they call
     * the loader.
     */
    val subjectMsgFlow = MutableSharedFlow<PageEntity<SubjectMsgEntity>>()
    val commentMsgFlow = MutableSharedFlow<PageEntity<SubjectCommentMsgEntity>>()
    val attentionMsgFlow = MutableSharedFlow<PageEntity<AttentionMsgEntity>>()
    /**
     * Fed by both getSystemNotifyMessageList and getSystemMsg. A collector cannot tell which call
     * produced a given page.
     */
    val systemMsgFlow = MutableSharedFlow<PageEntity<SystemMsgEntity>>()
    /**
     * Despite its name, this carries a wall-clock timestamp, not a count. It is only a signal that
     * a read succeeded, and the timestamp makes each emission a different value.
     */
    val unreadCountFlow = MutableSharedFlow<Long>()
    /**
     * Loads one page into subjectMsgFlow. pageNo and pageSize go to the repo unchanged.
     */
    fun stampCollectionMsg(pageNo: Int, pageSize: Int){
        val result = repo.stampCollectionMsg(pageNo, pageSize)
        viewModelScope.launch {
            result
                .map {
                    // A Success yields its payload. An Error is rethrown as ServerException, so
                    // server-reported failures and thrown network exceptions both reach the one
                    // catch below.
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // Normalises any Throwable to a code and errMsg. A ServerException built above
                    // keeps the server's code.
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        // For example, code 500 emits Error(500, msg), while code 401 is only
                        // logged and leaves no Error state. Either way, catch swallows the
                        // exception and the flow then completes normally.
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    // catch sits upstream and absorbs pipeline errors, so cause is non-null only
                    // on cancellation (such as the ViewModel being cleared) or a failure thrown
                    // inside collect. A server error therefore still ends with Completed(false),
                    // after Loading(true) and Error.
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // With subscribers present, emit suspends until each has received the page.
                    // This keeps the collecting coroutine alive for as long as the slowest
                    // collector takes.
                    subjectMsgFlow.emit(it)
                }
        }
    }

    /**
     * templateType is passed straight to the repo. The page goes to systemMsgFlow, the same flow
     * getSystemMsg uses.
     */
    fun getSystemNotifyMessageList(pageNo: Int, pageSize: Int,templateType:Int){
        val result = repo.getNotifyMessageList(pageNo, pageSize, templateType)
        viewModelScope.launch {
            result
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    systemMsgFlow.emit(it)
                }
        }
    }

    /**
     * 获取关注列表
     */
    fun attentionMessage(pageNo: Int, pageSize: Int) {
        // followMessage is imported from the repo package rather than called through the class
        // body. Its pages land in attentionMsgFlow.
        val result = repo.followMessage(pageNo, pageSize)
        viewModelScope.launch {
            result
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    attentionMsgFlow.emit(it)
                }
        }
    }

    /**
     * Loads comment-message pages into commentMsgFlow, using the same state handling as the other
     * loaders.
     */
    fun commentMessage(pageNo: Int, pageSize: Int) {
        val result = repo.commentMessage(pageNo, pageSize)
        viewModelScope.launch {
            result
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    commentMsgFlow.emit(it)
                }
        }
    }

    /**
     * A successful read is signalled on unreadCountFlow. This call also emits Loading(true) like
     * the page loads.
     */
    fun readSystemMsg(ids: List<Int>) {
        // ids is sent to the repo as given; no check is made here for an empty list.
        val result = repo.readSystemMessage(ids)
        viewModelScope.launch {
            // Only a payload equal to true emits on unreadCountFlow. False or null passes
            // silently, and errors follow the usual 401 rule.
            result
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // the list marks the opened row as read
                    if (it == true) unreadCountFlow.emit(System.currentTimeMillis())
                }
        }
    }

    /**
     * Shares systemMsgFlow with getSystemNotifyMessageList. If both run at once, their pages
     * interleave on one flow.
     */
    fun getSystemMsg(pageNo: Int, pageSize: Int) {
        val result = repo.getSystemMsg(pageNo, pageSize)
        viewModelScope.launch {
            result
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 (not signed in) is not reported as an error state
                    if (error.code != 401)
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
                    resultState.emit(UiState.Completed(cause?.let { true } ?: false))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Delivered to whoever collects systemMsgFlow at that moment; without a
                    // collector, the page is dropped.
                    systemMsgFlow.emit(it)
                }
        }
    }
}
