/*
 * Reports that the after-sale list flow has ended, in the shape of an onCompletion handler. The
 * cause is logged, printed as "null" when absent, and the result state gets Completed, carrying
 * whether a throwable ended the flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AfterSaleFinish(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsAfterSalesEntity>>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsAfterSalesEntity>>, e:Throwable?){
        Logger.log("cause", "${e?.stackTraceToString()}")
        model.resultState.emit(
            UiState.Completed(e != null)
        )
    }
}
