/*
 * Runs a modify-address request and turns its progress into UI states on the view model. With no
 * network it emits an error and stops. Otherwise the results run on the IO dispatcher and are
 * unwrapped to Booleans, with loading at start, errors sent to the catch handler, completion at
 * the end, and each value becoming a new addressModifyTime.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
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
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState

/**
 * 修改地址
 * */
class ModifyAddressFlow(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val settingVM: SettingVM
) {
    suspend operator fun invoke(
        lifecycleScope: CoroutineScope
    ) {
        if (NetworkMonitor.isConnected().not()) {
            val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // A random number from 1 to 1000 is appended, for example "message:42", so repeated
            // offline errors rarely carry the same text.
            model.resultState.emit(
                UiState.Error(
                    exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }
        //flowOn,catch,onStart,onCompletion
        lifecycleScope.run {
            // run does not launch anything, so this call suspends until collection ends.
            ModifyAddressFlowCollect(flow)
                .flowOn(Dispatchers.IO)
                .catch { ModifyAddressCatch(model)(it) }
                .onStart { ModifyAddressStart(model)() }
                .onCompletion { ModifyAddressFinally(model)(it) }
            .collectLatest { ModifyAddressCollectLoading(settingVM)(it) }
        }
    }
}
