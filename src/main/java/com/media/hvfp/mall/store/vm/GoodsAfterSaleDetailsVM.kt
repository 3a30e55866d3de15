/*
 * Loads one after-sale record and cancels one, each through a repository flow collected in
 * viewModelScope. Both methods follow the same path: check connectivity, turn each ApiResult into
 * its data or a ServerException, and send progress and errors through the inherited resultState as
 * UiState values. Results go to details or loading. Nothing guards against overlapping calls, so
 * each call starts its own collection.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.store.repo.GoodsAfterSaleRepo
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
class GoodsAfterSaleDetailsVM @Inject constructor(private val repo: GoodsAfterSaleRepo,
                                                  val gson: Gson) : BaseViewModel() {

    /**
     * Has no replay, so a record emitted while nothing collects is lost.
     */
    val details = MutableSharedFlow<GoodsAfterSalesEntity>()

    /**
     * Carries the Boolean data of a successful cancel request, not a progress flag; progress goes
     * to resultState.
     */
    val loading = MutableSharedFlow<Boolean>()

    fun getGoodsAfterSaleDetails(id: Int) {
        // The flow is built before the launch, and so before the connectivity check decides
        // whether it is collected.
        val flow = repo.getGoodsAfterSaleDetails(id)
        viewModelScope.launch {
            // Without a network connection only an error state is reported
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) yields 0 to 999, so the appended suffix runs from 1 to
                // 1000.
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            // flowOn(Dispatchers.IO) moves only the repository flow and the map onto IO; catch,
            // onStart, onCompletion and collection stay on viewModelScope's dispatcher.
            flow
                .map {
                    // A failed result is turned into a ServerException
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(it)
                    Logger.d("exception", "${throwable.code}---${throwable.errMsg}")
                    // For code 401 the error is only logged, and no Error state reaches
                    // resultState.
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    // Sent before the upstream is collected, so Loading always comes before any
                    // Error or data.
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion {
                    Logger.d("cause", it?.stackTraceToString().toString())
                    // Because catch sits upstream, it consumes repository and mapping failures,
                    // and those runs end with Complete(false). A non-null cause here comes only
                    // from cancellation or a failure in the collector.
                    if (it != null) {
                        resultState.emit(UiState.Complete(true))
                    } else {
                        resultState.emit(UiState.Complete(false))
                    }
                }
                .collectLatest {
                    // collectLatest cancels a still-suspended emit if a newer value arrives.
                    details.emit(it)
                }
        }
    }

    /**
     * Follows the same connectivity, mapping, error and state sequence as
     * getGoodsAfterSaleDetails, with loading as the result target.
     */
    fun cancelGoodsAfterSales(id: Int) {
        val flow = repo.cancelGoodsAfterSales(id)
        viewModelScope.launch {
            // Without a network connection only an error state is reported
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            flow
                .map {
                    // A failed result is turned into a ServerException
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(it)
                    Logger.d("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion {
                    Logger.d("cause", it?.stackTraceToString().toString())
                    if (it != null) {
                        resultState.emit(UiState.Complete(true))
                    } else {
                        resultState.emit(UiState.Complete(false))
                    }
                }
                .collectLatest {
                    // The repository's data is emitted as is, so its type must be Boolean to fit
                    // this flow.
                    loading.emit(it)
                }
        }
    }
}
