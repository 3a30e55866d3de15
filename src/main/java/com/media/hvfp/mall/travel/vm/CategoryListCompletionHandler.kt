/*
 * Completion callback for the category list flow. It logs how the flow ended and then publishes a
 * Completed state on the model's resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryListCompletionHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<CategoryListEntity>>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<CategoryListEntity>>, cause: Throwable?) {
        // The log reads the exception after a failure and "null" after normal completion.
        var printed: Throwable? = null
        if (cause != null) {
            cause.printStackTrace()
            printed = cause
        }
        Logger.log("cause", printed.toString())
        // Completed carries true when cause is non-null, meaning the flow ended with an error, and
        // false after a normal finish.
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
