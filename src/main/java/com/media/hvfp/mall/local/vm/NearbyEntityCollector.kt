/*
 * Pushes a loaded page of subjects into the LocalVM uiStateFlow unchanged.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

suspend fun LocalVM.collectNearbyEntity(entity: PageEntity<SubjectEntity>) {
    this.uiStateFlow.emit(entity)
}
