/*
 * Runs the confirm-receive-goods request. When offline, it skips the request and emits an error
 * mapped from an UnknownHostException. Otherwise it collects the request flow with loading, error,
 * completion and result handlers attached.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ConfirmReceiveGoodsLaunch(
   private val model: BaseViewModel,
   private val flow: Flow<ApiResult<Boolean>>,
   private val vm: MyOrderVM
) {

   suspend fun run() {
      if (!NetworkStateMonitor.isConnected()) {
         val re =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
         // The suffix is a random number from 1 to 1000, so 999 becomes 1000.
         model.resultState.emit(
            UiState.Error(re.code, "${re.errMsg}:${Random.nextInt(1000) + 1}")
         )
         return
      }
      // flowOn moves only the upstream request to IO. catch sits before onStart, so it handles
      // upstream failures but not those thrown by the start handler.
      ConfirmReceiveGoodsFlow(flow)
         .flowOn(Dispatchers.IO)
         .catch { ConfirmReceiveGoodsErrorHandler(model)(this, it) }
         .onStart { ConfirmReceiveGoodsLoading(model)(this) }
         .onCompletion { ConfirmReceiveGoodsCompletion(model)(this, it) }
         .collectLatest { ConfirmReceiveGoodsTimes(vm)(it) }
   }
}
