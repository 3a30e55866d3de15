/*
 * Forwards each store card list it is invoked with into the view model's storeCardFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity

internal class StoreCardCollector(private val vm: StoreVM) :
    suspend (MutableList<StoreCardEntity>) -> Unit {
    override suspend fun invoke(value: MutableList<StoreCardEntity>) {
        vm.storeCardFlow.emit(value)
    }

}
