/*
 * Forwards each received dictionary list to storeHomeVM.dictListFlow, suspending for as long as
 * that flow's emit suspends.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.DictEntity

class ReportDictUpdater(private val storeHomeVM: StoreHomeVM) :
    suspend (List<DictEntity>) -> Unit {
    override suspend fun invoke(dictList: List<DictEntity>) {
        storeHomeVM.dictListFlow.emit(dictList)
    }
}
