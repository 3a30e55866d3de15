/*
 * Loads paged subject lists from MySubjectRepo and hands them to the UI through shared flows. It
 * reports loading, error and completion through the inherited resultState. Each of the four
 * loaders runs the same pipeline on viewModelScope: it unwraps the ApiResult, maps failures to
 * UiState.Error, emits Loading before the load and Completed after it, and emits each page to one
 * of three shared flows. Nothing cancels an earlier load, so overlapping calls run at the same
 * time and their pages arrive in the order they finish.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.MySubjectRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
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
import javax.inject.Inject

@HiltViewModel
class MySubjectVM @Inject constructor(
    val repo: MySubjectRepo
) : BaseViewModel() {

    /**
     * These flows are created with no replay and no extra buffer. A page emitted while nothing is
     * collecting is dropped, and emit suspends until the current subscribers take it. Observers
     * must therefore be collecting before a load starts.
     */
    val collectionSubjects: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()
    val otherSubjects: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()
    val stampSubjects: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()

    fun getCollectionSubjectData(pageNo: Int, pageSize: Int){
        // The repo method is called on the caller's thread. Only collecting its result runs in
        // viewModelScope, which is cancelled together with the ViewModel.
        val result = repo.getCollectionSubjectData(pageNo, pageSize)
        viewModelScope.launch {
            // An Error result is rethrown as ServerException so that it reaches the catch below
            // along with any other exception. A Success yields only its payload.
            result.map {
                when(it){
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                // Every throwable becomes a code and a message here. For example, a
                // ServerException with code 500 becomes UiState.Error(500, its message), while
                // code 401 is only logged.
                val error = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${error.code}---${error.errMsg}")
                //登录信息过期(401)时不发出错误状态
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                // This onStart sits after catch, so its Loading emission happens before the repo
                // flow is collected and is not covered by that catch.
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                // This logs the stack trace when there is a cause and "null" otherwise.
                Logger.log("cause", it?.stackTraceToString().toString())
                // The catch upstream swallows repo failures, so the cause is null after a success
                // and after a handled error, and both give Completed(false). A non-null cause
                // comes only from a failure in collect, a throw inside the catch handler, or
                // cancellation.
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Pages from this loader are emitted to stampSubjects.
                stampSubjects.emit(it)
            }
        }
    }

    fun getStampSubjectData(pageNo: Int, pageSize: Int){
        // This uses the same pipeline as getCollectionSubjectData. Its pages are emitted to
        // otherSubjects.
        val result = repo.getStampSubjectData(pageNo, pageSize)
        viewModelScope.launch {
            result.map {
                when(it){
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${error.code}---${error.errMsg}")
                //登录信息过期(401)时不发出错误状态
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                otherSubjects.emit(it)
            }
        }

    }

    fun getMySubjectData(pageNo: Int, pageSize: Int){
        // This uses the same pipeline. Its pages are emitted to collectionSubjects.
        val result = repo.getMySubjectData(pageNo, pageSize)
        viewModelScope.launch {
            result.map {
                when(it){
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${error.code}---${error.errMsg}")
                //登录信息过期(401)时不发出错误状态
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                collectionSubjects.emit(it)
            }
        }
    }

    fun getOtherSubjectData(subjectType: Int, userId: Int, pageNo: Int, pageSize: Int){
        // subjectType and userId are passed to the repo unchanged. The rest of the pipeline
        // matches the other loaders, and its pages are emitted to stampSubjects.
        val result = repo.getOtherSubjectData(subjectType, userId, pageNo, pageSize)
        viewModelScope.launch {
            result.map {
                when(it){
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${error.code}---${error.errMsg}")
                //登录信息过期(401)时不发出错误状态
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                stampSubjects.emit(it)
            }
        }
    }
}
