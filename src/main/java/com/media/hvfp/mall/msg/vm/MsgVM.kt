/*
 * Fetches message counts and marks message categories as read through MsgRepo, turning each
 * response into UI state plus values on per-category shared flows. Every public method launches a
 * pipeline in viewModelScope. A successful ApiResult is unwrapped and an error result becomes a
 * ServerException. Failures are mapped by ThrowableMapper and emitted into the inherited
 * resultState unless the code is 401, with Loading emitted before collection and Completed after
 * it. Count results go to count flows, while successful read calls emit the current time into time
 * flows. The two overloads that take a Flow first check connectivity, then route through
 * NotifyFlow and the private helpers, with upstream work on Dispatchers.IO.
 */
package com.media.hvfp.mall.msg.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import com.media.hvfp.mall.msg.repo.MsgRepo
import com.media.hvfp.mall.msg.repo.followMessageNum
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import org.almenex.network.base.widget.NetworkStateMonitor

/**
 * Hilt builds this ViewModel and supplies MsgRepo. The repository is the data source for the
 * no-argument methods, while the Flow-taking overloads collect whatever flow the caller passes.
 */
@HiltViewModel
class MsgVM @Inject constructor(private val repo: MsgRepo) : BaseViewModel() {
    /**
     * Holds the unread stamp count from stampMsgNum. Like the other shared flows here, it has no
     * replay and no buffer. So emit suspends until current subscribers take the value, and a value
     * emitted while nobody collects is dropped: the UI must subscribe before it triggers a
     * request.
     */
    val stampMsgCount = MutableSharedFlow<Int>()

    /**
     * Fed by both followMessageNum overloads.
     */
    val followMsgNum = MutableSharedFlow<Int>()

    /**
     * Gets the time in milliseconds after readAttentionMsg succeeds. Observers react to its
     * arrival, not to its value.
     */
    val attentionMsgTime = MutableSharedFlow<Long>()

    /**
     * Carries the same kind of signal, for readSystemMsg.
     */
    val systemMsgTime = MutableSharedFlow<Long>()

    /**
     * Carries the same kind of signal, emitted by readStampCollectionMsg.
     */
    val followMsgTime = MutableSharedFlow<Long>()

    /**
     * Carries the same kind of signal, for readCommentMsg.
     */
    val commentMsgTime = MutableSharedFlow<Long>()

    /**
     * The repository flow is obtained at once on the caller's thread but only collected inside the
     * launched coroutine, which is cancelled together with the ViewModel.
     */
    fun readAttentionMsg() {
        val responseFlow = repo.readAttentionMsg()
        viewModelScope.launch {
            // A Success yields its payload, and an Error is thrown as ServerException, so the
            // catch below handles server and transport failures in one place.
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                // ThrowableMapper turns any throwable into a code and errMsg. The log line then
                // reads, for example, "500---" followed by the message.
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                // 401 is not reported as an error state
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                // onStart sits below catch, so Loading is emitted before the request is collected.
                // An exception from this emission is not handled by catch.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                // Because catch is upstream, a failure it already handled arrives here as null and
                // gives Completed(false). The cause is non-null only for cancellation or an
                // exception from onStart, the catch block or collect. A failed request therefore
                // yields Loading(true), Error(code, msg), Completed(false), and with 401 the Error
                // is skipped.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // The payload is ignored, and one timestamp is emitted per successful item.
                attentionMsgTime.emit(System.currentTimeMillis())
            }
        }
    }

    val commentMsgNum = MutableSharedFlow<Int>()

    val notifyMsNumbers = MutableSharedFlow<List<NotifyMsNumberEntity>>()
    /**
     * Publishes the whole list of per-type notification counts, using the same pipeline as
     * readAttentionMsg.
     */
    fun notifyMsgNum() {
        val responseFlow = repo.notifyMsgNum()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // This emit can suspend until the subscribers of notifyMsNumbers receive the list,
                // which delays Completed.
                notifyMsNumbers.emit(it)
            }
        }
    }

    /**
     * Sends the comment count to commentMsgNum through the same pipeline.
     */
    fun commentMessageNum() {
        val responseFlow = repo.commentMessageNum()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                commentMsgNum.emit(it)
            }
        }
    }

    /**
     * This repository-driven variant does not check connectivity first, so offline failures arrive
     * through catch as mapped exceptions, preceded by Loading.
     */
    fun followMessageNum() {
        val responseFlow = repo.followMessageNum()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                followMsgNum.emit(it)
            }
        }
    }


    /**
     * Sends the stamp count to stampMsgCount through the same pipeline.
     */
    fun stampMsgNum() {
        val responseFlow = repo.stampMsgNum()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                stampMsgCount.emit(it)
            }
        }
    }

    /**
     * The ids are passed to the repository unchanged. An empty list gets no special handling here.
     */
    fun readSystemMsg(ids: List<Int>) {
        val responseFlow = repo.readSystemMessage(ids)
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                systemMsgTime.emit(System.currentTimeMillis())
            }
        }
    }

    /**
     * On success it emits into followMsgTime, so collectors of that flow also react to this call.
     */
    fun readStampCollectionMsg() {
        val responseFlow = repo.readStampCollectionMsg()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                followMsgTime.emit(System.currentTimeMillis())
            }
        }
    }

    /**
     * Signals completion through commentMsgTime.
     */
    fun readCommentMsg() {
        val responseFlow = repo.readCommentMsg()
        viewModelScope.launch {
            responseFlow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log(
                    "exception",
                    responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                commentMsgTime.emit(System.currentTimeMillis())
            }
        }
    }

    /**
     * The caller supplies the flow, so this overload does not touch the repository.
     */
    fun followMessageNum(flow: Flow<ApiResult<Int>>) {
        viewModelScope.launch {
            // When offline, the flow is never collected: only an Error is emitted, with no Loading
            // or Completed, and the coroutine ends.
            if (!NetworkStateMonitor.isConnected()) {
                val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Appends a number from 1 to 1000, since nextInt(1000) gives 0 to 999 and one is
                // added. For example, a draw of 536 yields errMsg followed by ":537", so two
                // offline errors in a row usually carry different text.
                resultState.emit(UiState.Error(exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"))
                return@launch
            }
            // flowOn moves NotifyFlow and the source flow onto Dispatchers.IO. catch, onStart,
            // onCompletion and the emit into followMsgNum stay on the dispatcher of
            // viewModelScope.
            NotifyFlow(flow).flowOn(Dispatchers.IO)
                .catch { notifyError(it) }
                .onStart { notifyStart() }
                .onCompletion { notifyComplete(it) }
                .collect { followMsgNum.emit(it) }
        }
    }

    /**
     * Uses the same connectivity-checked path, for the list of notification counts.
     */
    fun notifyMsgNum(flow: Flow<ApiResult<List<NotifyMsNumberEntity>>>) {
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"))
                return@launch
            }
            // The success, error and completion handling is identical to the followMessageNum
            // overload. Only the target flow differs.
            NotifyFlow(flow).flowOn(Dispatchers.IO)
                .catch { notifyError(it) }
                .onStart { notifyStart() }
                .onCompletion { notifyComplete(it) }
                .collect { notifyMsNumbers.emit(it) }
        }
    }

    // Unwraps successful results and turns server errors into exceptions.
    private class NotifyFlow<T>(private val source: Flow<ApiResult<T>>) :
        Flow<T> {
        /**
         * Success values are forwarded as value.data. The first Error throws, which ends
         * collection of source, so items after it are never delivered.
         */
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect { value ->
                when (value) {
                    is ApiResult.Success -> collector.emit(value.data)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        }
    }

    /**
     * Error handler for both overloads: it prints, maps, logs "code---errMsg" and then applies the
     * 401 rule.
     */
    private suspend fun notifyError(e: Throwable) {
        e.printStackTrace()
        val exception = ThrowableMapper.toResponseThrowable((e))
        Logger.log("exception", "${exception.code}---${exception.errMsg}")
        // A 401 produces no Error state, so the UI sees only Loading followed by Completed.
        if (exception.code != 401) resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }

    /**
     * Emits Loading(true) once, when collection of an overload's pipeline begins.
     */
    private suspend fun notifyStart() {
        resultState.emit(UiState.Loading(true))
    }

    /**
     * Because catch runs upstream of onCompletion, an error already handled by notifyError reaches
     * this function as null.
     */
    private suspend fun notifyComplete(e: Throwable?) {
        Logger.log("cause", e?.stackTraceToString().toString())
        // Completed(true) means cancellation or a failure that catch did not handle;
        // Completed(false) means normal completion, including after a handled error.
        if (e != null) resultState.emit(UiState.Completed(true)) else resultState.emit(UiState.Completed(false))
    }
}
