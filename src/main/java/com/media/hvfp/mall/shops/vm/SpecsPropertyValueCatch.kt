/*
 * Error handler for the specs-property flow that maps the caught throwable to a code and message,
 * logs them and reports them as an error state.
 */
package com.media.hvfp.mall.shops.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SpecsPropertyValueCatch(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<SpecsPropertyEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")

        // A mapped code of 401 emits no error state, and nothing is written to the collector, so
        // the flow simply ends.
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
        }

    }
}
