/*
 * Fetches the user's own anthology categories and their collected ones, and deletes an own
 * category, all through MySubjectRepo, then republishes the results on shared flows. Each of the
 * three public methods launches a coroutine in viewModelScope and collects the repo flow through
 * the same chain. That chain unwraps the ApiResult, maps and logs failures, and sends Loading,
 * Error and Completed on the inherited resultState. Data goes to the matching typed flow and
 * status goes to resultState, so the screen needs both. A new call does not cancel an earlier one,
 * so results arrive in the order the requests finish.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.DeleteAnthologyEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.me.repo.MySubjectRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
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
 * Hilt supplies the repo, and the class declares no state besides its three outgoing flows.
 */
@HiltViewModel
class SubjectContainerVM @Inject constructor(
    private val repo: MySubjectRepo
) : BaseViewModel() {

    /**
     * These flows are built with no replay and no extra buffer, so a value emitted while nothing
     * collects is dropped rather than held.
     */
    val anthologyCategoryPages = MutableSharedFlow<PageEntity<AnthologyCategoryEntity>>()
    val collectionAnthologyCategoryPages = MutableSharedFlow<PageEntity<CollectionAnthologyCategoryEntity>>()
    /**
     * It emits once per successful delete, pairing the payload with the position and item that
     * were passed in.
     */
    val deleteResult = MutableSharedFlow<DeleteAnthologyEntity>()

    fun deleteMyAnthologyCategory(position: Int, item: AnthologyCategoryEntity) {
        //在根据类型列表删除自己创建的专题
        val flow = repo.deleteMyAnthologyCategory(item.id)
        viewModelScope.launch {
            // catch sits before onStart and onCompletion, so it sees only failures from the repo
            // flow and map, while onStart emits Loading before the request is collected.
            flow
                // unwrap the API result, turning a server error into an exception
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${error.code}---${error.errMsg}")
                    // 401 is not reported as an error state
                    if (error.code != 401) {
                        // For example, a ServerException with code 500 yields Loading, Error(500,
                        // message), then Completed(false), while code 401 yields only Loading and
                        // Completed(false).
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    // The catch upstream already absorbs request and mapping failures, so cause is
                    // non-null only for cancellation or an exception thrown downstream while
                    // emitting.
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    // With a collector present, this emit suspends until the value is taken; with
                    // none, the result is lost.
                    deleteResult.emit(DeleteAnthologyEntity(position, item, it))
                }
        }
    }

    /**
     * pageNo and pageSize go to the repo unchanged, with no bounds checked here.
     */
    fun getCollectionAnthologyCategory(pageNo: Int, pageSize: Int) {
        val flow = repo.getMyCollectionAnthologyCategory(pageNo, pageSize)
        viewModelScope.launch {
            flow
                // unwrap the API result, turning a server error into an exception
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${error.code}---${error.errMsg}")
                    // 401 is not reported as an error state
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    // Each page is emitted whole, and nothing here merges it with earlier pages.
                    collectionAnthologyCategoryPages.emit(it)
                }
        }
    }

    /**
     * This uses the same pipeline as getCollectionAnthologyCategory, but its pages go to
     * anthologyCategoryPages.
     */
    fun getMyAnthologyCategory(pageNo: Int, pageSize: Int) {
        val flow = repo.getMyAnthologyCategory(pageNo, pageSize)
        viewModelScope.launch {
            flow
                // unwrap the API result, turning a server error into an exception
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${error.code}---${error.errMsg}")
                    // 401 is not reported as an error state
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    // This runs only for successful payloads, because a failed request ends in
                    // catch without reaching this block.
                    anthologyCategoryPages.emit(it)
                }
        }
    }

}
