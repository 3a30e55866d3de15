/*
 * Runs four repository requests and publishes their results to the screen. Each public method
 * takes a flow from MySubjectRepo, collects it in its own viewModelScope coroutine and unwraps
 * ApiResult, turning errors into ServerException. Every request reports progress on the inherited
 * resultState: Loading first, then Error for non-401 failures, then Completed. Payloads go to one
 * of four shared flows that the UI collects. These flows have no replay, so a value emitted while
 * nothing is collecting is dropped.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.MySubjectRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject

@HiltViewModel
class AnthologyDetailsVM @Inject constructor(private val repo: MySubjectRepo) :
    BaseViewModel() {
    /**
     * Receives each category that getAnthologyDetails loads; it holds no value for late
     * subscribers.
     */
    val anthologyCategory = MutableSharedFlow<AnthologyCategoryEntity>()

    /**
     * Fed only by getAnthologyDetailsList, with one page per successful emission of the repository
     * flow.
     */
    val subjectPage = MutableSharedFlow<PageEntity<SubjectEntity>>()

    /**
     * Carries the Boolean payload of deleteAnthologySubject; collectionResult carries the payload
     * of collectionAnthologyCategory.
     */
    val deleteSubjectResult = MutableSharedFlow<Boolean>()

    val collectionResult = MutableSharedFlow<Boolean>()

    /**
     * id, pageNo and pageSize go to the repository unchanged. Each call launches a separate
     * coroutine, so overlapping calls may emit their pages in the order they finish rather than
     * the order they were called.
     */
    fun getAnthologyDetailsList(id: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getAnthologyDetailsList(id, pageNo, pageSize)
        viewModelScope.launch {
            // Unwrap successful results; server errors are rethrown and handled in catch
            flow.map {
                // The when covers both ApiResult cases. For example, an Error with code 500
                // becomes ServerException(500, message), which the catch below maps back to code
                // 500.
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                // The mapper reduces any failure, whether from the network or from
                // ServerException, to the code and errMsg used for the log and the UI state.
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // Unauthorized responses are not reported as an error state
                if (responseThrowable.code != 401) {
                    // A failure with code 500 emits Error(500, errMsg). A 401 failure is only
                    // logged, and the UI then sees Completed without an Error.
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg,
                        )
                    )
                }
            }.onStart {
                // onStart runs before the repository flow is collected, so Loading(true) always
                // comes before any payload or Error.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                val cause = e.also { it?.printStackTrace() }
                // cause is e itself after its stack trace is printed, so this log records the
                // exception, or null when the flow ended normally.
                Logger.log("cause", cause.toString())
                // catch sits upstream of this operator, so failures it handles end the stream
                // normally and e is null here. A failed request therefore emits Error and then
                // Completed(false). e is non-null only for failures after catch, such as in
                // onEach, or for cancellation.
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.onEach {
                // With no replay or buffer, emit suspends until every current collector has taken
                // the page. The flow does not complete until then.
                subjectPage.emit(it)
            }.collect()
        }
    }

    /**
     * Uses the same pipeline as getAnthologyDetailsList but loads a single category by id and
     * publishes it on anthologyCategory.
     */
    fun getAnthologyDetails(id: Int) {
        val flow = repo.getAnthologyDetails(id)
        viewModelScope.launch {
            // Unwrap successful results; server errors are rethrown and handled in catch
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // Unauthorized responses are not reported as an error state
                if (responseThrowable.code != 401) {
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg,
                        )
                    )
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                val cause = e.also { it?.printStackTrace() }
                Logger.log("cause", cause.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.onEach {
                // Suspends until current collectors receive the category. If nothing is
                // collecting, the category is dropped.
                anthologyCategory.emit(it)
            }.collect()
        }
    }

    /**
     * Sends businessType, businessId and the requested status to the repository. The server's
     * Boolean reply is published on collectionResult.
     */
    fun collectionAnthologyCategory(businessType: Int, businessId: Int, status: Boolean) {
        val flow = repo.collectionAnthologyCategory(businessType, businessId, status)
        viewModelScope.launch {
            // Unwrap successful results; server errors are rethrown and handled in catch
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // Unauthorized responses are not reported as an error state
                if (responseThrowable.code != 401) {
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg,
                        )
                    )
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                val cause = e.also { it?.printStackTrace() }
                Logger.log("cause", cause.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.onEach {
                // Collectors get only the server's Boolean, not the status that was requested, so
                // they need to keep that themselves if they use it.
                collectionResult.emit(it)
            }.collect()
        }
    }

    /**
     * Passes the collection id and the list of subject ids to remove. An empty list is forwarded
     * to the repository as it is.
     */
    fun deleteAnthologySubject(collectionId: Int, ids: List<Int>) {
        val flow = repo.deleteAnthologySubject(collectionId, ids)
        viewModelScope.launch {
            // Unwrap successful results; server errors are rethrown and handled in catch
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // Unauthorized responses are not reported as an error state
                if (responseThrowable.code != 401) {
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg,
                        )
                    )
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                val cause = e.also { it?.printStackTrace() }
                Logger.log("cause", cause.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.onEach {
                // The Boolean payload of the delete request is emitted on deleteSubjectResult.
                deleteSubjectResult.emit(it)
            }.collect()
        }
    }

}
