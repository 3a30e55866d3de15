/*
 * Maps any failure from the merchant-info flow to a response error and publishes it as
 * UiState.Error, except code 401.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MerchantInfoErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<MerchantInfoEntity>, e: Throwable) {
        e.printStackTrace()
        // The mapper supplies the code and errMsg, so the 401 check depends on how it classifies
        // the throwable.
        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${error.code}---${error.errMsg}")
        // 401 errors are not reported as an error state
        if (error.code != 401) {
            // Nothing is emitted to collector here, so the flow finishes without a value after the
            // error.
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
