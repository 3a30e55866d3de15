/*
 * Handles a failure in the specs flow: it prints the error and logs the mapped code and message,
 * then emits an error state unless the code is 401.
 */
package com.media.hvfp.mall.shops.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ProductSpecsError(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<SpecsPropertyEntity>>, e: Throwable
    ) {
        e.printStackTrace()
        val it = ThrowableMapper.toResponseThrowable(e)
        Logger.record("exception", "${it.code}---${it.errMsg}")
        when (it.code) {
            // A 401 is only logged, so the UI gets no error state.
            401 -> {}

            else -> model.resultState.emit(UiState.Error(it.code, it.errMsg))
        }
    }

}
