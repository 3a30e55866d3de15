/*
 * Pushes each banner list it is invoked with into StoreVM's bannerFlow through a suspending emit.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity

internal class BannerEmitter(
    private val storeVM: StoreVM
) {
    suspend operator fun invoke(banner: List<RecommendBannerEntity>) {
        storeVM.bannerFlow.emit(banner)
    }
}
