/*
 * Toggles a favorite and reports progress through model.resultState. When a connection exists, it
 * collects the flow on IO and turns each ApiResult into its payload or a ServerException. It emits
 * Loading at start, Error on failure (except code 401), then Completed. Each successful value
 * pushes a CollectionRecordEntity with status, current time and position into vm.collectionRecord.
 * Offline, the flow is never collected and only an Error is emitted.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import com.media.hvfp.mall.entity.CollectionRecordEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * status and position are copied unchanged into every emitted record; the flow is collected once
 * per invoke call.
 */
class FavoriteEditCollect(
    private val vm: NearbyTravelMapVM,
    private val status: Boolean,
    private val position: Int,
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
) {
    suspend operator fun invoke() {
        if (NetworkStateMonitor.isConnected()) {
             // flowOn(IO) affects only the operators above it, so the source and the map run on IO
             // while catch, onStart, onCompletion and collection stay in the caller's context.
             flow
                 .map {
                     when (it) {
                         is ApiResult.Success -> it.payload
                         is ApiResult.Error -> throw ServerException(it.code, it.message)
                     }
                 }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val responseThrowable = ErrorMapping.toResponseThrowable(it)
                    Logger.I(tag = "exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                    // Code 401 is still printed and logged but emits no UiState.Error, so the UI
                    // sees only Loading and then Completed.
                    if (responseThrowable.code != 401) {
                        model.resultState.emit(
                            UiState.Error(
                                responseThrowable.code,
                                responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart {
                    model.resultState.emit(UiState.Loading(true))
                }
                .onCompletion {
                    Logger.I(tag = "cause", message = "${it?.stackTraceToString()}")
                    // catch sits upstream of this operator, so a request error is consumed there
                    // and cause is null, giving Completed(false). A non-null cause comes only from
                    // onStart, the collect block or cancellation.
                    model.resultState.emit(UiState.Completed(it != null))
                }.collectLatest {
                    vm.collectionRecord.emit(
                        CollectionRecordEntity(
                            status,
                            System.currentTimeMillis(),
                            position
                        )
                    )
                }
        } else {
            // The message gets a suffix from 1 to 1000, for example errMsg followed by ":537", so
            // repeated offline errors usually differ in text.
            val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
        }
    }
}
