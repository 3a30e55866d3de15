/*
 * Forwards each merchant info entity it is invoked with to the store home view model's merchant
 * info flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity

class MerchantInfoEmitter(
    private val storeHomeVM: StoreHomeVM
) : suspend (OtherMerchantInfoEntity) -> Unit {
    override suspend operator fun invoke(entity: OtherMerchantInfoEntity) {
        storeHomeVM.merchantInfoFlow.emit(entity)
    }
}
