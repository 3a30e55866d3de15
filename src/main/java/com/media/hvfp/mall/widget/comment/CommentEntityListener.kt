/*
 * Declares callbacks for refreshing, paging, publishing, acting on and deleting comments. Comments
 * are passed as entity objects, and a reply's target is given by id, nickname and avatar.
 */
package com.media.hvfp.mall.widget.comment

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity

/**
 * Callbacks of [SecondCommentDialog]: comments are handed over as entities.
 */
interface CommentEntityListener {
    fun onLoadMore()
    fun onRefresh()
    fun onPublishComment(
        content: String?, type: Int, id: Int, subjectId: Int, commentId: Int, parentId: Int,
        targetCommentId: Int, beReplyNickName: String, beReplyAvatar: String, authorId: Int
    )
    /**
     * Either entity may be null, so implementations check which one is given.
     */
    fun onCommentAction(action: Int, type: Int, oneLevel: OneLevelCommentEntity?, subComment: SubCommentEntity?)
    fun onDeleteSubComment(subCommentEntity: SubCommentEntity, action: Int, count: Int, position: Int)
    fun onDeleteComment(oneLevelCommentEntity: OneLevelCommentEntity, action: Int, count: Int, position: Int)
}
