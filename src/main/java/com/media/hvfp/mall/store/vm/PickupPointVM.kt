/*
 * Loads a merchant's pickup points and publishes them to the UI, reporting loading, errors and
 * completion through the base view model's resultState. goodsPickupPoint builds the repository
 * flow and checks connectivity inside viewModelScope. It then unwraps each ApiResult, turning
 * errors into exceptions that are mapped to a code and message. Each successful list is emitted on
 * pickupPoints.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.store.repo.StoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import org.almenex.network.base.widget.NetworkStateMonitor

@HiltViewModel
class PickupPointVM @Inject constructor(private val repo: StoreRepo) : BaseViewModel() {

    /**
     * This shared flow has no replay, so a list emitted while nothing is collecting is dropped.
     */
    val pickupPoints = MutableSharedFlow<List<PickupPointEntity>>()
    fun goodsPickupPoint(merchantId : Int ){
        // The flow is built before the connectivity check; when offline it is never collected.
        val data = repo.goodsPickupPoint(merchantId)
        viewModelScope.launch {
            // Offline: report a network error without requesting
            if (!NetworkStateMonitor.isConnected()) {
                val code = ErrorMapping.toResponseThrowable(UnknownHostException())
                // The message gets a suffix from 1 to 1000, so two offline errors in a row usually
                // differ in text.
                resultState.emit(UiState.Error(code.code, "${code.errMsg}:${Random.nextInt(1000) + 1}"))

                return@launch
            }

            data.map { response ->
                when (response) {
                    is ApiResult.Success -> {
                        response.payload
                    }
                    is ApiResult.Error -> {
                        // Throwing sends API errors into the catch below, where they are mapped
                        // like any other exception.
                        throw ServerException(response.code, response.message)
                    }
                }
            }.flowOn(Dispatchers.IO).catch { t: Throwable ->
                t.printStackTrace()
                val errInfo = when (t) {
                    else -> {
                       // The when has only an else branch, so every throwable goes through the
                       // mapper.
                       ErrorMapping.toResponseThrowable(t)
                    }
                }
                Logger.d("exception", "${errInfo.code}---${errInfo.errMsg}")
                // 401 errors are not reported as UI errors
                if (errInfo.code != 401) {
                    resultState.emit(UiState.Error(errInfo.code, errInfo.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true));
            }.onCompletion { cause ->
                Logger.d("cause", cause?.apply {
                    printStackTrace()

                }.toString())
                // Because catch sits upstream, mapped errors end normally as Completed(false);
                // cause is non-null only for cancellation or a failure in the collector.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collectLatest {
                // collectLatest cancels a pending emit when a newer list arrives.
                pickupPoints.emit(it)
            }

        }
    }

}
