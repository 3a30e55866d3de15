/*
 * Loads one goods-page flow, reports its progress as UI states on a view model and hands the pages
 * to GoodsDetailsVM. Offline, it emits only an error and never collects the flow. Online, it
 * unwraps ApiResult values on the IO dispatcher, turns failures into error states, and brackets
 * collection with loading and completed states.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class TouristRouteGoodsLaunch(
    private val vm: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<GoodsEntity>>>,
    private val goods: GoodsDetailsVM
) {
    suspend fun run() {
        // Connectivity is checked once, before any collection; offline, the error code comes from
        // mapping a new UnknownHostException.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix is Random.nextInt(1000) + 1, from 1 to 1000, e.g. "msg:1" when nextInt
            // gives 0, so two offline errors in a row usually differ in text.
            vm.resultState.emit(
                UiState.Error(
                    throwable.code,
                    "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
        } else {
            // flowOn moves only the source and map onto Dispatchers.IO; catch sees only exceptions
            // from above it, so failures in onStart or the collector are not turned into error
            // states.
            flow
                .map { response ->
                    // Unwrap a successful result, turn an error result into an exception
                    when (response) {
                        is ApiResult.Success -> response.payload
                        is ApiResult.Error -> throw ServerException(
                            response.code,
                            response.message
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // Since catch ends the flow without rethrowing, onCompletion then gets a null
                    // cause and emits Completed(false) even after an error.
                    val throwable =
                        ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // Errors with code 401 are not reported to the UI state
                    if (throwable.code != 401)
                        vm.resultState
                            .emit(
                                UiState.Error(
                                    throwable.code,
                                    throwable.errMsg
                                )
                            )
                }
                .onStart { vm.resultState.emit(UiState.Loading(true)) }
                .onCompletion { e -> TouristRouteGoodsCatch(vm).handle(this, e) }
                .collect(TouristRouteGoodsCollector(goods))
        }
    }
}
