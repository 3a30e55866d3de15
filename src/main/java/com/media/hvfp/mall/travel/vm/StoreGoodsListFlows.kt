/*
 * Loads store goods after a connectivity check and sends the pages through the helper stages to
 * the travel view model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.loadStoreGoods(
    flow: Flow<PageEntity<SpuPageEntity>>,
    vm: TravelDetailsVM
) {
    // Without a connection, report an unknown-host error (tagged with a random number) instead of loading
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        val errorFlow = UiState.Error(
            responseThrowable.code,
            responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
        )
        resultState.emit(errorFlow)
        // Returning here means the flow is never collected, so no Loading or Complete state
        // follows this error.
        return
    }
    // The innermost stage applies first. The upstream runs on IO, Loading is emitted before it
    // starts, and failures become an Error state. Complete is then emitted after either success or
    // a caught failure.
    collectStoreGoods(completeStoreGoods(catchStoreGoods(startStoreGoods(flowOnStoreGoods(flow)))), vm)
}
