/*
 * Loads a travel item's details and toggles its favorite status through the repository, reporting
 * progress and errors on the inherited resultState. Both request methods run the same pipeline:
 * they stop early with an offline error if there is no network, turn ApiResult.Error into a
 * ServerException, map failures to codes and messages, and emit Loading before and Completed after
 * the request. A successful detail load is pushed to detailFlow, and a successful favorite edit
 * pushes the current time to editTimeFlow.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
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

@HiltViewModel
class RuralTravelDetailsVM @Inject constructor(private val repo: TravelHomeRepo) : BaseViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a timestamp sent while nobody collects is lost.
     */
    private val editTimeFlow = MutableSharedFlow<Long>()
    /**
     * A replay of 1 keeps the latest detail, so a collector that subscribes after the load still
     * receives it.
     */
    private val detailFlow = MutableSharedFlow<SpuGetDetailEntity>(1)

    /**
     * Returns the mutable instance itself, so callers can emit into it as well as collect.
     */
    fun getEditTimeFlow(): MutableSharedFlow<Long> {
        return editTimeFlow
    }

    /**
     * @param businessType 收藏类型
     * @param businessId   收藏的信息id
     * @param status       状态
     */
    fun favoriteEdit(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        val body = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        // The repository flow is built before the connectivity check but is only collected in the
        // online branch below.
        val editApiRes = repo.favoriteEdit(body)

        viewModelScope.launch {
            // offline: report the mapped UnknownHostException with a random suffix
            if (!NetworkStateMonitor.isConnected()) {
                // Random.nextInt(1000) + 1 gives a suffix from 1 to 1000: a draw of 0 gives ":1"
                // and a draw of 999 gives ":1000".
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        throwable.code,
                        "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
                    )
                )
                // Returning here skips the pipeline, so the offline case emits neither Loading nor
                // Completed.
                return@launch
            }

            // Throwing a ServerException for ApiResult.Error sends server errors into the same
            // catch as transport errors. flowOn moves only this map and the repository flow to the
            // IO dispatcher; catch, onStart, onCompletion and the collector stay on
            // viewModelScope's context. On success the payload is ignored and only the current
            // time is emitted on editTimeFlow.
            editApiRes.map {
                        when (it) {
                            is ApiResult.Success -> it.payload
                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        e.printStackTrace()
                        val throwable = ThrowableMapper.toResponseThrowable(e)
                        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                        // With code 401 the failure is only printed and logged; no Error state is
                        // emitted, but Completed still follows.
                        when (throwable.code) {
                            // 401 is not reported as an error
                            401 -> {
                            }
                            else -> {
                                resultState.emit(
                                    UiState.Error(
                                        throwable.code,
                                        throwable.errMsg
                                    )
                                )
                            }
                        }
                    }
                    .onStart {
                        // onStart runs before the upstream is collected, so Loading(true) always
                        // comes before any Error or Completed state from this request.
                        resultState.emit(
                            UiState.Loading(true)
                        )
                    }
                    .onCompletion { cause ->
                        Logger.log("cause", cause?.stackTraceToString().toString())
                        // Because catch sits upstream, an error it has handled completes the flow
                        // normally, so cause is non-null only for a failure in the collector or
                        // for cancellation.
                        val hasError = cause != null
                        if (hasError) {
                            resultState.emit(UiState.Completed(true))
                        } else {
                            resultState.emit(UiState.Completed(false))
                        }
                    }
                    .collectLatest { data ->
                        editTimeFlow.emit(System.currentTimeMillis())
                    }
        }
    }

    /**
     * Uses the same pipeline as favoriteEdit, with the same offline, 401 and Loading/Completed
     * handling, but a successful payload goes to detailFlow.
     */
    fun getCategoryListFlowData(id: Int, lat: String, lng: String) {
        val categoryListApiRes = repo.getSpuGetDetailList(id, lat, lng)
        viewModelScope.launch {
            // offline: report the mapped UnknownHostException with a random suffix
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        throwable.code,
                        "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
                    )
                )
                return@launch
            }
            // The payload here is a SpuGetDetailEntity, the type detailFlow accepts.
            categoryListApiRes.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        e.printStackTrace()
                        val throwable = ThrowableMapper.toResponseThrowable(e)
                        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                        when (throwable.code) {
                            // 401 is not reported as an error
                            401 -> {
                            }
                            else -> {
                                resultState.emit(
                                    UiState.Error(
                                        throwable.code,
                                        throwable.errMsg
                                    )
                                )
                            }
                        }
                    }
                    .onStart {
                        resultState.emit(
                            UiState.Loading(true)
                        )
                    }
                    .onCompletion { cause ->
                        Logger.log("cause", cause?.stackTraceToString().toString())
                        // As in favoriteEdit, a server error handled by catch leaves cause null
                        // here, so Completed(false) is emitted.
                        val hasError = cause != null
                        if (hasError) {
                            resultState.emit(UiState.Completed(true))
                        } else {
                            resultState.emit(UiState.Completed(false))
                        }
                    }
                    .collectLatest { data ->
                        detailFlow.emit(data)
                    }
        }
    }

    /**
     * Returns the replaying detail flow, so a screen that subscribes late still gets the last
     * loaded detail.
     */
    fun getDetailFlow(): MutableSharedFlow<SpuGetDetailEntity> {
        return detailFlow
    }


}
