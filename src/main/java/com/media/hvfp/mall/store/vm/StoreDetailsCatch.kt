/*
 * Handles a failure in the store details flow by printing and logging it, then emits it as an
 * error state unless its mapped code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreDetailsCatch(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OtherMerchantInfoEntity>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<OtherMerchantInfoEntity>, e: Throwable) {
        e.printStackTrace()
        val error = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", error.code.toString() + "---" + error.errMsg)
        // A 401 is still printed and logged, but this handler emits no error state for it.
        if (error.code != 401) {
            viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
