/*
 * Runs one shipping-address load. With no network it emits a mapped UnknownHostException error and
 * stops. Otherwise it collects the unwrapped flow and reports its state to resultState. Each list
 * goes to SettingVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

class ShippingAddressLaunch(
    private val vm: BaseViewModel,
    private val src: Flow<ApiResult<List<GoodsReceiveAddress>>>,
    private val target: SettingVM
) {
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, because nextInt(1000) yields 0 to 999 and
            // one is added.
            vm.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here means no Loading or Completed state is emitted for this attempt.
            return
        }
        val catchOp = ShippingAddressCatch(vm)
        val loading = ShippingAddressLoading(vm)
        val completion = ShippingAddressCompletion(vm)
        val saver = ShippingAddressSaver(target)
        // Operator order matters. flowOn moves only the source collection to IO. catch handles
        // only upstream failures such as ServerException. Because onCompletion comes after catch,
        // it receives null once catch has handled an error.
        ShippingAddressFlow(src)
            .flowOn(Dispatchers.IO)
            .catch { e -> catchOp.handle(e) }
            .onStart { loading.start() }
            .onCompletion { e -> completion.complete(e) }
            .collectLatest { value -> saver.save(value) }
    }
}
