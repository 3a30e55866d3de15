/*
 * Sets parentPosition on each received page before emitting it, so subscribers always see it
 * already set.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity

suspend fun LocalImageTextVM.subCommentCollect(entity: SubCommentPageEntity, parentPosition: Int) {
    entity.parentPosition = parentPosition
    subCommentPageResult.emit(entity)
}
