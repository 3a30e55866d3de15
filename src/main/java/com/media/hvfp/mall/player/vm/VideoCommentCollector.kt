/*
 * Pushes a page of first-level comments into the view model's oneLevelComments stream for its
 * collectors.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity

internal suspend fun VideoSubjectVM.collectVideoComment(entity: PageEntity<OneLevelCommentEntity>) {
    oneLevelComments.emit(entity)
}
