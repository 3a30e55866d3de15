/*
 * Loads another user's paged subject data for the UI, using two methods with the same pipeline: a
 * connectivity check, then collecting a repository flow. Each result either goes to its own shared
 * flow or is turned into an error. Progress and errors go to the inherited resultState as Loading,
 * Error and Completed states. A successful request emits Loading, then the page, then
 * Completed(false), and the offline path emits only an Error.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.OtherPersonRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class OtherPersonVM @Inject constructor(
    private val repo: OtherPersonRepo
) : BaseViewModel() {
    /** 获取他人的 Subject 数据 */
    val subjectDataFlow: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()

    /**
     * The request flow is built before the connectivity check, but it is only collected when the
     * device is online.
     */
    fun getOtherSubjectData(subjectType: Int, userId: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getOtherSubjectData(subjectType, userId, pageNo, pageSize)
        viewModelScope.launch {
            //无网络时直接上报错误
            if (!NetworkStateMonitor.isConnected()) {
                // When offline, no Loading or Completed state is emitted, only this Error.
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // The suffix is Random.nextInt(1000) + 1, which falls in 1..1000, so the message
                // is something like "msg:457". It differs between calls with the same message.
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            // map runs on Dispatchers.IO because of flowOn below. An ApiResult.Error becomes a
            // thrown ServerException so that the catch operator handles server errors and
            // transport exceptions the same way.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // catch only sees exceptions from upstream, meaning the repository flow and
                    // the map. Exceptions thrown by onStart or collect, which sit below it, are
                    // not handled here.
                    it.printStackTrace()
                    val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                    Logger.log(
                        "exception",
                        "${responseThrowable.code}---${responseThrowable.errMsg}"
                    )
                    //401 之外的异常统一上报错误信息
                    if (responseThrowable.code != 401) {
                        // A 401 is logged but reaches the UI as no Error at all, so the UI sees
                        // only Loading and then Completed(false).
                        resultState.emit(
                            UiState.Error(
                                responseThrowable.code,
                                responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart {
                    // onStart sits below catch, so Loading(true) is emitted before the upstream
                    // repository flow is collected.
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.also {
                        // also returns the cause after printing its stack trace, so the logged text
                        // is the cause, or "null" when there is none.
                        it.printStackTrace()
                    }.toString())
                    // catch has already absorbed upstream failures, so cause is null after any
                    // server or network error. It is non-null only for cancellation, such as
                    // viewModelScope being cleared, or a failure in collect or the catch block.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect {
                    // With a MutableSharedFlow() that has no replay, a page emitted while nothing
                    // is collecting subjectDataFlow is dropped.
                    subjectDataFlow.emit(it)
                }
        }
    }

    /** 获取他人的动态 */
    val dynamicsFlow: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()

    /**
     * Makes the same repository call with the same arguments as getOtherSubjectData. The only
     * difference is that pages are delivered to dynamicsFlow instead of subjectDataFlow.
     */
    fun getOtherDynamics(subjectType: Int, userId: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getOtherSubjectData(subjectType, userId, pageNo, pageSize)
        viewModelScope.launch {
            //无网络时直接上报错误
            if (!NetworkStateMonitor.isConnected()) {
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                    Logger.log(
                        "exception",
                        "${responseThrowable.code}---${responseThrowable.errMsg}"
                    )
                    //401 之外的异常统一上报错误信息
                    if (responseThrowable.code != 401) {
                        // As above, only non-401 failures are reported. A 401 ends with
                        // Completed(false) and no Error.
                        resultState.emit(
                            UiState.Error(
                                responseThrowable.code,
                                responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.also {
                        it.printStackTrace()
                    }.toString())
                    // Completed(true) means the flow ended with an uncaught cause such as
                    // cancellation, not that a server error occurred.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect {
                    // Pages are dropped if dynamicsFlow has no active collector, because its
                    // replay is zero.
                    dynamicsFlow.emit(it)
                }
        }
    }


}
