/*
 * Loads one page of collected subjects and turns the repository's ApiResult stream into page
 * payloads on subjectPages, with status updates on resultState. When the device is offline, the
 * repository flow is never collected, and only an Error state is emitted. When online, resultState
 * gets Loading first, then the pages stream to subjectPages, then Completed.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.CollectionSubjectRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class CollectionSubjectVM @Inject constructor(
    private val repo: CollectionSubjectRepo
) : BaseViewModel() {

    /**
     * With default arguments there is no replay and no buffer, so a page emitted while nothing is
     * collecting is dropped.
     */
    val subjectPages = MutableSharedFlow<PageEntity<SubjectEntity>>()

    fun getCollectionSubjectData(pageNo: Int, pageSize: Int) {
        val apiFlow = repo.getCollectionSubjectData(pageNo, pageSize)
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                // Offline: report the mapped UnknownHostException with a random suffix
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) + 1 gives a suffix from 1 to 1000, so the message reads
                // like errMsg + ":" + "537".
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            } else {
                // Because of flowOn, collecting apiFlow runs on Dispatchers.IO, while catch,
                // onStart, onCompletion and the collector run in viewModelScope.
                flow {
                    apiFlow.collect { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                emit(result.payload)
                            }

                            is ApiResult.Error -> {
                                // Throwing here sends server errors through the same catch and
                                // ThrowableMapper path as transport exceptions.
                                throw ServerException(result.code, result.message)
                            }
                        }
                    }
                }.flowOn(Dispatchers.IO).catch { e: Throwable ->
                    e.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // A 401 is only logged and shows no error state.
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }.onStart {
                    resultState.emit(UiState.Loading(true))
                }.onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    // Since catch sits upstream, caught errors reach here with a null cause and
                    // give Completed(false); a non-null cause comes from cancellation or a failing
                    // collector.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }.collectLatest {
                    subjectPages.emit(it)
                }
            }
        }
    }
}
