/*
 * Sends a favorite-goods request and reports its progress through the shared resultState of the
 * BaseViewModel. If the device is offline, it emits an error and returns without collecting the
 * flow. Otherwise it wraps the flow in FavoriteGoodsFlow and reports Loading when collection
 * starts. It reports Error on failure, except for code 401, and Completed when collection ends.
 * Each value that reaches the collector produces one collection record on PlayerVM.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.CollectionRecordEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class FavoriteGoodsBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int?>>,
    private val vm: PlayerVM,
    private val status:Boolean,
    private val position:Int
    )  {
    suspend fun execute(){

        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0 to 999, so the suffix runs from 1 to 1000 (for example
            // ":37"), and two offline errors in a row usually differ in text.
            model.resultState.emit((UiState.Error(responseThrowable.code, responseThrowable.errMsg.plus(":${Random.nextInt(1000) + 1}"))))
            return
        }
        // flowOn switches only the operators above it to IO, so the emits in onStart, catch,
        // onCompletion and collect run in the caller's context.
        FavoriteGoodsFlow(flow).flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                val e = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", e.code.toString() + "---" + e.errMsg)
                // Unauthorized errors are not reported as an error state
                if (e.code != 401) {
                    model.resultState.emit(UiState.Error(e.code, e.errMsg))
                }
            }.onStart {
                model.resultState.emit(UiState.Loading(loading = true))
            }.onCompletion { cause ->
                cause?.printStackTrace().also { Logger.log("cause", cause.toString()) }
                // catch sits upstream, so errors it handles end the flow normally and give
                // Completed(false). Completed(true) appears only on cancellation or when an emit
                // further down throws.
                cause?.let {
                    model.resultState.emit(UiState.Completed(complete = true))
                } ?: let {
                    model.resultState.emit(UiState.Completed(complete = false))
                }
            }.collect {
                // The emitted value is ignored. Each emission records the constructor status and
                // position with the current time, in the goods record, as PlayerVM.favoriteGoods does.
                vm.goodsCollectionRecord.emit(    CollectionRecordEntity(status, System.currentTimeMillis(), position))

            }
    }
}
