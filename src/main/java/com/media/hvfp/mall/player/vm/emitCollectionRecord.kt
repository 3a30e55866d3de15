package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

/**
 * Publishes a follow outcome as a CollectionRecordEntity stamped with current wall-clock millis
 * and the type id.
 */
suspend fun PlayerVM.emitCollectionRecord(record: Boolean, followTypeId: Int) {
    goodsCollectionRecord.emit(
        CollectionRecordEntity(record, System.currentTimeMillis(), type = followTypeId)
    )
}
