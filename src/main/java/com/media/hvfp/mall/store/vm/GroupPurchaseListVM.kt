/*
 * Loads one page of group-purchase store cards and passes it to collectors of `pages`, while
 * loading, error and completion states go out on the inherited `resultState`. Each call first
 * checks connectivity and, when offline, emits only an error. Otherwise the repository flow is
 * unwrapped on the IO dispatcher, its failures are mapped to a code and message, and each page is
 * re-emitted.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.store.repo.GroupPurchaseListRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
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
import org.wpc.ans.base.net.exception.ResponseThrowable
import logging.Logger

@HiltViewModel
class GroupPurchaseListVM @Inject constructor(
    private val repo: GroupPurchaseListRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * This flow has no replay or buffer, so a page emitted while nobody collects is dropped;
     * collectors must subscribe before loading.
     */
    private val pageFlow = MutableSharedFlow<PageEntity<StoreCardEntity>>()
    val pages get() = pageFlow

    fun loadGroupPurchasePage(pageNo: Int, pageSize: Int) {
        val flow = repo.getGroupPurchasePage(pageNo, pageSize)
        viewModelScope.launch {
            // Offline: report a network error with a random suffix and skip the request
            if (!NetworkStateMonitor.isConnected()) {
                val throwable: ResponseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // `nextInt(1000)` gives 0..999, so the suffix runs from 1 to 1000; for example, a
                // draw of 41 gives "msg:42".
                resultState.emit(
                    UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1))
                )
                return@launch
            }
            flow
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val throwable: ResponseThrowable = ErrorMapping.toResponseThrowable(e)
                    Logger.d("exception", "${throwable.code}---${throwable.errMsg}")
                    // A 401 is only logged here. No Error state is emitted for it, but Completed
                    // still follows.
                    if (throwable.code != 401) resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.d("cause", "${cause?.stackTraceToString()}")
                    // `catch` sits upstream and has already consumed any failure, so `cause` is
                    // non-null mainly on cancellation; handled errors still report
                    // Completed(false).
                    resultState.emit(UiState.Completed(cause != null))
                }
                .collectLatest {
                    pageFlow.emit(it)
                }
        }
    }

}
