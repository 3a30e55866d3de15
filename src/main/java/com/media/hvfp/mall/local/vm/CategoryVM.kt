/*
 * Loads recommended items and home data through the same pipeline and pushes each page to a shared
 * flow. Each call first checks connectivity. It then maps every ApiResult to its data or throws
 * ServerException, moving the repository work to the IO dispatcher. Loading, error and completion
 * states go to the inherited resultState. Recommended pages go to commendFlow and home pages to
 * homeDataFlow.
 */
package com.media.hvfp.mall.local.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.repo.LocalRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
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
class CategoryVM @Inject constructor(val repo: LocalRepo) : BaseViewModel() {
    /**
     * Neither flow sets replay or a buffer, so a page emitted while nothing collects is dropped.
     */
    val homeDataFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val commendFlow = MutableSharedFlow<PageEntity<SubjectEntity>>()

    fun getLocalCommend(pageNo: Int, pageSize: Int) {
        // The repository flow is only built here; it does no work until it is collected inside the
        // launched coroutine.
        val mResult: Flow<ApiResult<PageEntity<SubjectEntity>>> = repo.getLocalCommend(pageNo, pageSize)
        viewModelScope.launch {
            // When offline, the method reports only an Error and returns, so no Loading or
            // Completed state is emitted for this call.
            if (!NetworkStateMonitor.isConnected()) {
                val throwable =
                    ErrorMapping.toResponseThrowable(UnknownHostException())
                throwable.let {
                    // Random.nextInt(1000) gives 0 to 999, and plus(1) makes it 1 to 1000, so
                    // repeated offline errors usually carry different text.
                    resultState.emit(UiState.Error(it.code, it.errMsg + ":" + Random.nextInt(1000).plus(1)))
                }
                return@launch
            }
            mResult.map {
                when (it) {
                    is ApiResult.Success -> {
                        it.data
                    }
                    is ApiResult.Error -> {
                        // Throwing ends the flow, and the catch below handles it, so a server
                        // error never reaches commendFlow.
                        throw ServerException(it.code, it.message)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val responseThrowable = ErrorMapping.toResponseThrowable(it)
                    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                    // A 401 code is logged but produces no Error state.
                    if (responseThrowable.code != 401)
                        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }.onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // Catch sits before this step, so errors it handles arrive here as normal
                    // completion. Cause is non-null only for cancellation or a failure in the
                    // collector.
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    // With collectLatest, a new page cancels this emit if it is still suspended
                    // waiting for subscribers.
                    commendFlow.emit(it)
                }
        }
    }


    /**
     * Follows the same steps as getLocalCommend, also passing categoryIds to the repository, and
     * delivers pages to homeDataFlow.
     */
    fun getLocalHomeData(pageNo: Int, pageSize: Int, categoryIds: Int) {
        val mResult = repo.getLocalHomeData(pageNo, pageSize, categoryIds)
        viewModelScope.launch {
            //无网络
            if (!NetworkStateMonitor.isConnected()) {
                val throwable =
                    ErrorMapping.toResponseThrowable(UnknownHostException())
                throwable.let {
                    resultState.emit(UiState.Error(it.code, it.errMsg + ":" + Random.nextInt(1000).plus(1)))
                }
                return@launch
            }
            mResult.map {
                when (it) {
                    is ApiResult.Success -> {
                        it.data
                    }
                    is ApiResult.Error -> {
                        throw ServerException(it.code, it.message)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val responseThrowable = ErrorMapping.toResponseThrowable(it)
                    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                    if (responseThrowable.code != 401)
                        // The Error state carries the mapped code and message, with no random
                        // suffix, unlike the offline path.
                        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    homeDataFlow.emit(it)
                }
        }

    }


}
