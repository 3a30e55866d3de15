/*
 * Publishes each received page to the view model's articleLoadState, suspending until that emit
 * completes.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySendPieceVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

internal suspend fun MySendPieceVM.storeVideoSubject(entity: PageEntity<SubjectEntity>) {
    articleLoadState.emit(entity)
}
