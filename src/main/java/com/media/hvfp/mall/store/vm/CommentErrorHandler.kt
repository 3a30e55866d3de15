/*
 * Turns a failure from a review-page flow into a UI error state on the view model, after printing
 * and logging it; the code and message shown come from the mapped throwable.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class CommentErrorHandler(private val vm: BaseViewModel) {
    suspend fun handle(
        collector: FlowCollector<PageEntity<ProductDetailsReviewEntity>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // Any exception type is mapped to one object carrying code and errMsg, which both the log
        // line and the UI state read.
        val throwable =
            ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // Errors with code 401 are not reported to the UI state
        if (throwable.code != 401)
            vm.resultState
                .emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg
                    )
                )
    }
}
