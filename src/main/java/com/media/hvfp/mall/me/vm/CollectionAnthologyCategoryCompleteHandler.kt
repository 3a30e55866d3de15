/*
 * Runs as the onCompletion action of the category request flow. It logs the cause and emits
 * Completed on the view model's resultState, with true when the flow ended by an exception and
 * false when it ended normally.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求结束
*/
class CollectionAnthologyCategoryCompleteHandler(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>, e: Throwable?) {
        // Prints a stack trace only for a non-null cause; with no cause, the logged text is the
        // word null.
        Logger.log("cause", "${e?.also {
            e.printStackTrace()
        }}")
        if (e!=null){
            model.resultState.emit(UiState.Completed(true))
        }else{
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
