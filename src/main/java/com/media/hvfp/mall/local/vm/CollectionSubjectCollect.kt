/*
 * Publishes a boolean collection result, timestamped with current wall-clock milliseconds, to
 * collectionRecord.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

internal suspend fun LocalImageTextVM.saveCollectionRecord(value: Boolean) {
    collectionRecord.emit(CollectionRecordEntity(value, System.currentTimeMillis()))
}
