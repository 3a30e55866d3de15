/*
 * Forwards each collected page to the afterSaleList of the given MyOrderVM, for use as a collect
 * action.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity

class AfterSaleListSink(private val vm:MyOrderVM) : suspend (PageEntity<GoodsAfterSalesEntity>) -> Unit {
    override suspend operator fun invoke(page:PageEntity<GoodsAfterSalesEntity>) {
        vm.afterSaleList.emit(page)
    }
}
