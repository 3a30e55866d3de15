/*
 * Holds a view model that loads paged subjects for a label and a label's hot data from
 * LabelSubjectRepo, then publishes them on two shared flows. Both loaders follow the same steps:
 * check the connection, unwrap ApiResult on the IO dispatcher, and turn errors into UiState.Error.
 * Loading and completion states go through resultState from BaseViewModel. Results go to
 * subjectPageFlow or labelFlow.
 */
package com.media.hvfp.mall.home.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.home.repo.LabelSubjectRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class LabelSubjectVM @Inject constructor(
    private val repo: LabelSubjectRepo,
) : BaseViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber takes
     * the value, and a page emitted while nobody collects is lost.
     */
    val subjectPageFlow: MutableSharedFlow<PageEntity<SubjectEntity>> = MutableSharedFlow()
    val labelFlow: MutableSharedFlow<LabelEntity> = MutableSharedFlow()

    /**
     * The repo flow is built before the coroutine starts, but nothing runs until it is collected
     * after the connection check passes.
     */
    fun getLabelSubject(orderBy: String, pageNo: Int, pageSize: Int) {
        val flow = repo.getLabelSubject(orderBy,pageNo,pageSize)
        viewModelScope.launch {
            // Without a network connection, report the error right away
            if (!NetworkStateMonitor.isConnected()) {
                // When offline, a network error is reported without ever calling the repo; no
                // Loading or Completed state is emitted on this path.
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            // flowOn(Dispatchers.IO) moves only the repo flow and this map to IO; catch, onStart,
            // onCompletion and the collector run in viewModelScope's context.
            flow.map {
                return@map when (it) {
                    is ApiResult.Success -> {
                        it.payload
                    }
                    is ApiResult.Error -> {
                        // Throwing here turns a failed ApiResult into an exception, so the catch
                        // below handles it the same way as a transport error.
                        throw ServerException(it.code, it.message)
                    }
                }
            }.flowOn(Dispatchers.IO).catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                // A 401 is logged but never shown as UiState.Error.
                if (responseThrowable.code != 401) {
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg
                        )
                    )
                }
            }.onStart {
                // Runs before the repo flow is collected, so Loading always comes before any data
                // or error.
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                // This logs the stack trace, or "null" when there is no cause.
                Logger.log("cause", it?.stackTraceToString().toString())
                // catch sits upstream and swallows repo errors, so it is null after those and
                // Completed(false) follows; Completed(true) comes only from cancellation or from
                // an exception in catch, onStart or the collector.
                if (it == null) resultState.emit(UiState.Completed(false))
                else resultState.emit(UiState.Completed(true))
            }.collectLatest {
                // collectLatest cancels a still-suspended emit when a newer value arrives.
                return@collectLatest subjectPageFlow.emit(it)
            }
        }
    }

    /**
     * Uses the same pipeline as getLabelSubject, but sends a LabelEntity to labelFlow.
     */
    fun labelSubjectHot(id:Int) {
        val flow = repo.getLabelSubjectHot(id)
        viewModelScope.launch {
            // Without a network connection, report the error right away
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
                return@map when (it) {
                    is ApiResult.Success -> {
                        it.payload
                    }
                    is ApiResult.Error -> {
                        throw ServerException(it.code, it.message)
                    }
                }
            }.flowOn(Dispatchers.IO).catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                )
                if (responseThrowable.code != 401) {
                    resultState.emit(
                        UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg
                        )
                    )
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                if (it == null) resultState.emit(UiState.Completed(false))
                else resultState.emit(UiState.Completed(true))
            }.collectLatest {
                // Suspends until labelFlow's subscribers take the value, as the flow has no
                // buffer.
                labelFlow.emit(it)
            }
        }
    }

}
