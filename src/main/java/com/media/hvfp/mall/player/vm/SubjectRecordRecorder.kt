/*
 * Emits the collected flag with the current time in milliseconds as a CollectionRecordEntity.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

internal suspend fun PlayerVM.recordSubjectCollection(collected: Boolean) {
    subjectCollectionRecord.emit(CollectionRecordEntity(collected, System.currentTimeMillis()))
}
