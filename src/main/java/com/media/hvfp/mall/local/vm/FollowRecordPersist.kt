/*
 * Emits the boolean with the current epoch-millisecond time as a collection record.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

internal suspend fun LocalImageTextVM.followRecordPersist(value: kotlin.Boolean) {
    collectionRecordAction.emit(CollectionRecordEntity(value, System.currentTimeMillis()))
}
