/*
 * Maps a pipeline failure to a response code and message, logs it, and publishes it as an error UI
 * state on the view model's resultState unless the code is 401. There are two entry points: an
 * extension on BaseViewModel and an internal function that takes the model explicitly.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper as ApiMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector

/** Catch block of the launchForResult pipeline in TravelListVM.getCombinationPag1FlowData. */

suspend fun BaseViewModel.handleCombinationPageError(collector: kotlinx.coroutines.flow.FlowCollector<PageEntity<CombinationPageEntity>>, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ApiMapper.toResponseThrowable(e)
    Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    if (responseThrowable.code != 401) {
        resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                msg = responseThrowable.errMsg
            )
        )
    }
}

/**
 * This applies the same mapping and 401 rule as the extension above, but takes the view model as a
 * parameter and logs through Logger.log instead of Logger.i.
 */
internal suspend fun combinationPageErrorHandler(
    model: BaseViewModel, collector: FlowCollector<PageEntity<CombinationPageEntity>>, e: Throwable
) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Code 401 is not reported as an error state
    if (responseThrowable.code != 401) {
        // apply reaches resultState on the passed model, where the extension gets it from its
        // receiver.
        model.apply {
            resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
