/*
 * Fetches a page of followed stores from the repository and publishes each page on storeFlow,
 * reporting loading, error and completion through the inherited resultState. When offline, an
 * error is emitted and nothing is collected. Otherwise success results are unwrapped, error
 * results are thrown as ServerException, and every failure is mapped to a code and message before
 * being reported.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.store.repo.AttentionStoreRepo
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
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class AttentionStoreVM @Inject constructor(private val repo : AttentionStoreRepo) : BaseViewModel(){

    /**
     * With no replay or buffer, a page emitted while nothing collects is dropped, and emit
     * suspends until all current collectors receive it.
     */
    val storeFlow = MutableSharedFlow<PageEntity<MyFavoriteStoreEntity>>()

    fun getAttentionStore(businessType: Int, pageNo: Int, pageSize: Int) {
        // The repository is called before the connectivity check, so only collection is skipped
        // when offline.
        val d = repo.getAttentionStore(businessType,pageNo,pageSize)
        viewModelScope.launch {
            // Without a connection, report a network error and skip the request
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // A number from 1 to 1000 is appended, so a message "x" becomes something like
                // "x:37".
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            // Throwing here sends API errors through the same catch as transport exceptions.
            // flowOn applies only to this map and the repository flow; the operators after it run
            // in viewModelScope.
            d.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // catch handles only upstream failures, so an exception from onStart,
                    // onCompletion or the collector is not reported here.
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 is not reported as an error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    // Because catch absorbs upstream errors, a handled failure still ends with
                    // Complete(false). A non-null cause comes from cancellation or a failure after
                    // catch.
                    if (cause != null) {
                        resultState.emit(UiState.Complete(true))
                    } else {
                        resultState.emit(UiState.Complete(false))
                    }
                }
                .collectLatest { storeFlow.emit(it) }
        }
    }
}
