/*
 * Runs one category load. With no connection it emits a single error state and returns; otherwise
 * it collects the category flow on the IO dispatcher and sends each list to vm.categories. Start,
 * error and completion states all go to model.resultState.
 */
package com.media.hvfp.mall.shops.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ProductCategoryLoader(
    private val model: BaseViewModel,
    private val flow: Flow<List<CategoryEntity>>,
    private val vm: GoodsOnShelvesVM
) {

    suspend operator fun CoroutineScope.invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            val it = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The offline error comes from mapping an UnknownHostException, and its message gets a
            // colon and a random number from 1 to 1000, e.g. "msg:417".
            model.resultState.emit(
                UiState.Error(
                    it.code,
                    it.errMsg + ":" + Random.nextInt(1000).plus(1),
                )
            )
            return
        }
        // flowOn moves only the upstream source to IO. catch runs before onCompletion, so a
        // failure it handles without rethrowing reaches onCompletion as a null cause.
        ProductCategoryFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { ProductCategoryError(model)(this, it) }
            .onStart { ProductCategoryStart(model)(this) }
            .onCompletion { cause ->
                // Logs the stack trace of the cause, or "null"
                Logger.record("cause", cause?.stackTraceToString().toString())
                // Completed(true) marks an abnormal end, such as cancellation or an error that
                // escaped catch; a normal end emits Completed(false).
                if (cause != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest {
                vm.categories.emit(it)
            }
    }

}
