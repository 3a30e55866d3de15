/*
 * Declares comment callbacks that name comments by subject, parent and comment ids plus list
 * positions, so the receiver finds the entries itself; sub-comments are fetched a page at a time.
 */
package com.media.hvfp.mall.widget.comment

/**
 * Callbacks of [CommendMsgDialog]: comments are addressed by ids and list positions.
 */
interface CommentIdListener {
    fun onRefresh()
    fun onLoadMore()
    fun onPublishComment(
        content: String?, type: Int, id: Int, subjectId: Int, commentId: Int, parentId: Int,
        beReplyId: Int, beReplyNickName: String, beReplyAvatar: String, parentPosition: Int
    )
    fun onLoadSubComments(subjectId: Int, parentId: Int, page: Int, parentPosition: Int)
    fun onDeleteSubComment(subjectId: Int, parentId: Int, commentId: Int, position: Int)
    fun onDeleteComment(subjectId: Int, commentId: Int, parentPosition: Int, position: Int, isSubComment: Boolean)
}
