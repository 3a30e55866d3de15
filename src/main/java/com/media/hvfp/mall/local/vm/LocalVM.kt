/*
 * Loads local mall data from LocalRepo and republishes it to the UI through four shared flows, one
 * per kind of data. Each loader collects its repository flow in viewModelScope: Success results
 * are unwrapped and Error results become a ServerException. The same private hooks then emit
 * Loading at start, an Error state on failure and Completed at the end onto the inherited
 * resultState. Because all four loaders use these hooks, their progress and errors mix on that one
 * stream.
 */
package com.media.hvfp.mall.local.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCategoryEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.repo.LocalRepo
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

@HiltViewModel
class LocalVM @Inject constructor(val repo: LocalRepo) : BaseViewModel() {

    /**
     * These flows have no replay and no buffer, so emit suspends until every current collector has
     * received the page, and a page emitted while nothing collects is dropped; UI collectors must
     * subscribe before calling a loader.
     */
    val homeDataFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val uiStateFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val attentionFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val subjectCategoryFlow = MutableSharedFlow<PageEntity<SubjectCategoryEntity>>()

    fun loadNearbyData(location: String, pageNo: Int, pageSize: Int) {
        val resultFlow = repo.getLocalNearbyData(location, pageNo, pageSize)
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Because catch sits upstream of onStart and onCompletion, a repository error is handled
        // by onAttentionError and the flow then completes normally.
        viewModelScope.launch {
            // Unwraps successful results and turns error results into a ServerException
            resultFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
                .catch { onAttentionError(it) }
                .onStart { onAttentionStart() }
                .onCompletion { onAttentionCompletion(it) }
                .collect { uiStateFlow.emit(it) }
        }
    }

    /**
     * Each loader hands its page on: attention → attentionFlow, nearby → uiStateFlow, home →
     * homeDataFlow, categories (as one page) → subjectCategoryFlow.
     */
    fun loadAttentionData(pageNo: Int, pageSize: Int) {
        val resultFlow = repo.getFollowSubjectPage(pageNo, pageSize)
        viewModelScope.launch {
            // Unwraps successful results and turns error results into a ServerException
            resultFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
                .catch { onAttentionError(it) }
                .onStart { onAttentionStart() }
                .onCompletion { onAttentionCompletion(it) }
                .collect { onAttentionEntity(it) }
        }
    }

    fun loadHomeData(pageNo: Int, pageSize: Int, categoryIds: Int) {
        val resultFlow = repo.getLocalHomeData(pageNo, pageSize, categoryIds)
        viewModelScope.launch {
            // Unwraps successful results and turns error results into a ServerException
            resultFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
                .catch { onAttentionError(it) }
                .onStart { onAttentionStart() }
                .onCompletion { onAttentionCompletion(it) }
                .collect { homeDataFlow.emit(it) }
        }
    }

    /**
     * The category result is wrapped into a single page with its size as the second argument, so 5
     * categories give PageEntity(list, 5).
     */
    fun loadSubjectCategory() {
        Logger.log("getSubjectCategory", "getSubjectCategory")
        val resultFlow = repo.getSubjectCategory()
        viewModelScope.launch {
            // Unwraps successful results and turns error results into a ServerException
            resultFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
                .catch { onAttentionError(it) }
                .onStart { onAttentionStart() }
                .onCompletion { onAttentionCompletion(it) }
                .collect { subjectCategoryFlow.emit(PageEntity(it, it.size)) }
        }
    }

    private suspend fun onAttentionStart() {
        resultState.emit(UiState.Loading(true))
    }

    private suspend fun onAttentionError(e: Throwable) {
        e.printStackTrace()
        // Any throwable, including the ServerException built from an Error result, is mapped to a
        // code and message, which are used for both the log line and the UI state.
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        when (responseThrowable.code) {
            // A 401 code emits no Error state, so the UI sees Loading and Completed for that
            // failure but no error.
            401 -> {}
            else -> resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }

    private suspend fun onAttentionCompletion(cause: Throwable?) {
        // cause is non-null only on cancellation or a failure after the catch step, such as an
        // emit in collect throwing. A handled repository error still gives Completed(false), and
        // with no cause the log text is null.
        Logger.log("cause", cause?.stackTraceToString().toString())
        resultState.emit(UiState.Completed(cause != null))
    }

    /**
     * Only loadAttentionData goes through this helper; the other loaders emit to their flows
     * inline.
     */
    private suspend fun onAttentionEntity(entity: PageEntity<SubjectEntity>) {
        attentionFlow.emit(entity)
    }

}
