/*
 * Runs the log-off Boolean flow on the given context. Each value goes to the view model's result
 * collector, and any failure in the source goes to the error handler.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class AccountLogOffFlowBuilder(
    private val flow: Flow<Boolean>,
    private val dispatchers: CoroutineContext,
    private val vm: SettingVM
) {
    suspend fun CoroutineScope.build() {
        // catch sits after flowOn, so it handles failures from the source flow only; exceptions
        // thrown while emitting into logOffResult are not caught here.
        AccountLogOffMapper(flow)
            .flowOn(dispatchers)
            .catch { AccountLogOffErrorHandler(vm).handle(it) }
            .collect(AccountLogOffResultCollector(vm))
    }
}
