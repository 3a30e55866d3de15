/*
 * Emits a CollectionRecordEntity with the status, current epoch milliseconds and position to
 * HomeVM's videoCollectionFlow.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

internal suspend fun recordCollection(vm: HomeVM, status: Boolean, position: Int) {
    vm.videoCollectionFlow.emit(
        CollectionRecordEntity(
            status,
            System.currentTimeMillis(),
            position
        )
    )
}
