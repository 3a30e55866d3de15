/*
 * Loads store details only when the network is connected. Offline, it publishes an error state
 * mapped from an UnknownHostException. Online, it runs the details flow on the IO dispatcher,
 * reports start, failure and completion to the view model, and hands each merchant info to
 * MerchantInfoEmitter.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class StoreDetailsLaunch(private val model: BaseViewModel, private val flow: Flow<ApiResult<OtherMerchantInfoEntity>>, private val vm: StoreHomeVM) {

    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            ErrorMapping.toResponseThrowable(UnknownHostException()).apply {
                // Random.nextInt(1000) + 1 yields 1 to 1000, so the message reads like
                // "errMsg:57".
                model.resultState.emit(UiState.Error(code, "$errMsg:${Random.nextInt(1000) + 1}"))
            }
            return
        }
        val flow = StoreDetailsFlow(this.flow).flowOn(Dispatchers.IO)
            .catch { StoreDetailsCatch(model)(this, it) }
            .onStart { StoreDetailsOnStart(model)(this) }
            .onCompletion { StoreDetailsOnCompletion(model)(this, it) }
        // collectLatest cancels an unfinished MerchantInfoEmitter call when a newer value arrives.
        flow.collectLatest { MerchantInfoEmitter(vm)(it) }
    }
}
