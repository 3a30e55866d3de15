/*
 * Wraps each loaded sub-comment with a fixed 1 and the caller's list position, then emits it on
 * the view model's position flow.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPositionEntity

class VideoCommentReplayPosition(private val vm: VideoSubjectVM, private val position: Int) {

    suspend operator fun invoke(entity: SubCommentEntity) {
        // The position comes from the constructor, so every entity collected by one instance gets
        // the same position.
        val positionEntity = SubCommentPositionEntity(entity, 1, position)
        vm.subCommentPositionFlow.emit(positionEntity)
    }
}
