package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

/**
 * Each payload is stamped with the emit time in epoch milliseconds.
 */
suspend fun PlayerVM.emitCollectionRecord(b: Boolean, followTypeId: Int) {
    goodsCollectionRecord.emit(
        CollectionRecordEntity(b, System.currentTimeMillis(), type = followTypeId)
    )
}
