/*
 * Loads shipping addresses into a GoodsDetailsVM. When offline, it emits an error and stops.
 * Otherwise it runs the source on the IO dispatcher, reports start, failure and completion through
 * resultState, and forwards each list to the view model.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.shippingAddressBlock(
    flow: Flow<ApiResult<List<GoodsReceiveAddress>>>,
    vm: GoodsDetailsVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix ranges from 1 to 1000, so an errMsg of "x" becomes, for example, "x:537".
        resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    val block = shippingAddressSource(flow)
        .flowOn(Dispatchers.IO)
        .catch(shippingAddressOnError(this))
        .onStart(shippingAddressOnStart(this))
        .onCompletion { e -> shippingAddressCatch(this, e) }
    val collector = shippingAddressCollector(vm)
    // collectLatest cancels an unfinished emit when a newer list arrives.
    block.collectLatest(collector)
}
