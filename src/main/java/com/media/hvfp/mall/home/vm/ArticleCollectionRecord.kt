/*
 * Publishes a collection record, with status and list position, to the home view model's article
 * collection flow.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

/** 文章收藏 · 记录收藏 */
suspend fun articleCollectionRecord(vm: HomeVM, status: Boolean, position: Int) {
    // The timestamp is taken in milliseconds at emit time.
    vm.articleCollectionFlow.emit(
        CollectionRecordEntity(
            status,
            System.currentTimeMillis(),
            position
        )
    )
}
