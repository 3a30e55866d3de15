/*
 * Runs the user, subject and follow requests through SearchRepo and republishes each unwrapped
 * ApiResult payload on a shared flow that belongs to that request. Every method builds the same
 * pipeline on viewModelScope. onStart emits Loading to resultState, which comes from
 * BaseViewModel. Failures are mapped through ThrowableMapper and reported as Error, except code
 * 401. onCompletion always ends with Completed. The flows are built with MutableSharedFlow() and
 * no replay, so a page sent while nothing is collecting is dropped; screens must subscribe before
 * they call a method.
 */
package com.media.hvfp.mall.search.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.search.repo.SearchRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class SearchAllDataVM @Inject constructor(
    private val repo: SearchRepo,
    private val gson: Gson,
) : BaseViewModel() {

    /**
     * Receives the pages from searchSubject only. The other subject searches write to subjectFlow
     * or imageTextFlow, so a page's flow shows which request produced it.
     */
    val stateFlow: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()

    val subjectFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val imageTextFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()

    val userPageFlow = MutableSharedFlow<PageEntity<SearchUserEntity>>()
    /**
     * Emits once for each successful followRecord collection.
     */
    val collectionRecordFlow = MutableSharedFlow<CollectionRecordEntity>()

    /**
     * The repo flow is created right away, but it is collected inside the launched coroutine.
     * Concurrent calls are not cancelled, so their pages may arrive in any order.
     */
    fun searchUser(key: String, pageNo: Int, pageSize: Int) {
        val flow = repo.searchUser(key, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                // Unwrap the API result; a server error is rethrown
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                // The catch stage sits upstream of onStart and onCompletion. It handles repo and
                // unwrap errors and swallows them, so the flow then ends normally.
                val error = ThrowableMapper.toResponseThrowable(e)
                LogUtil.log("exception", "${error.code}---${error.errMsg}")
                // A 401 emits no Error. The sequence Loading then Completed(false) still reaches
                // resultState.
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                LogUtil.log("cause", cause?.stackTraceToString().toString())
                // A repo error already swallowed by catch gives cause == null here, so the result
                // is Completed(false). Completed(true) comes only from a failure in collect or
                // from cancellation, for example when the ViewModel is cleared mid-request.
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // emit suspends until every current subscriber has taken the page, so a slow
                // collector holds up this coroutine.
                userPageFlow.emit(it)
            }
        }
    }


    /**
     * Uses the same pipeline as searchUser. The output carries the payload and is not a page.
     */
    fun followRecord(followUserId: Int, status: Boolean) {
        val flow = repo.followRecord(followUserId, status)
        viewModelScope.launch {
            flow.map {
                // Unwrap the API result; a server error is rethrown
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                LogUtil.log("exception", "${error.code}---${error.errMsg}")
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                LogUtil.log("cause", cause?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // Pairs the payload with the emission time in milliseconds. Two calls with the
                // same result therefore produce records with different timestamps.
                collectionRecordFlow.emit(CollectionRecordEntity(it, System.currentTimeMillis()))
            }
        }
    }


    /**
     * Uses the same repo call as searchImageTextSubject. The two methods differ only in their
     * output flow, and subjectType is passed through unchanged.
     */
    fun searchVideoSubject(key: String, subjectType: String, pageNo: Int, pageSize: Int) {
        val flow = repo.searchOtherSubject(key, subjectType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                // Unwrap the API result; a server error is rethrown
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                LogUtil.log("exception", "${error.code}---${error.errMsg}")
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                LogUtil.log("cause", cause?.stackTraceToString().toString())
                // Lets the screen stop the Loading state set in onStart. This step runs on
                // success, on a swallowed error and on a 401.
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                subjectFlow.emit(it)
            }
        }
    }

    /**
     * Results go to imageTextFlow, so image-text pages never mix with the video results on
     * subjectFlow, even when the key is the same.
     */
    fun searchImageTextSubject(key: String, subjectType: String, pageNo: Int, pageSize: Int) {
        val flow = repo.searchOtherSubject(key, subjectType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                // Unwrap the API result; a server error is rethrown
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                LogUtil.log("exception", "${error.code}---${error.errMsg}")
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                LogUtil.log("cause", cause?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // If no screen is subscribed to imageTextFlow at this moment, the page is lost,
                // because the flow keeps no replay.
                imageTextFlow.emit(it)
            }
        }
    }

    /**
     * Calls repo.searchSubject with no subject type, unlike the two typed searches above.
     */
    fun searchSubject(key: String, pageNo: Int, pageSize: Int) {
        val flow = repo.searchSubject(key, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                // Unwrap the API result; a server error is rethrown
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                LogUtil.log("exception", "${error.code}---${error.errMsg}")
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                LogUtil.log("cause", cause?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // Publishes to stateFlow. The name is generic, but this method is its only writer.
                stateFlow.emit(it)
            }
        }
    }


}
