/*
 * Handles comment-widget callbacks for LocalImageActivity by writing state onto the activity and
 * then calling its view model. Publishing checks the stored user id, sets replyType to 2 and sends
 * a reply. The more-actions path records the target comment and a commentMode before calling
 * report(1, 10); ReportItemClickListener later reads those fields to choose what to report. The
 * delete callbacks store the list position before calling stampRecord.
 */
package com.media.hvfp.mall.local.activity

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.widget.comment.CommentEntityListener
import logging.Logger
import app.storage.PreferenceUtils

class CommentActionListener(private val activity: LocalImageActivity) : CommentEntityListener {
    /**
     * Loading more and refreshing do nothing here.
     */
    override fun onLoadMore() {
    }

    override fun onRefresh() {
    }

    override fun onPublishComment(
        content: String?,
        type: Int,
        id: Int,
        subjectId: Int,
        commentId: Int,
        parentId: Int,
        targetCommentId: Int,
        beReplyNickName: String,
        beReplyAvatar: String,
        authorId: Int
    ) {
        //确保用户已经登录
        val userid = PreferenceUtils.getInt("userid", 0)
        // A user id of 0 means no stored login, so the publish is dropped without any message.
        if (userid == 0) {
            return
        }
        //请求类型
        activity.replyType = 2
        Logger.log(
            "comment",
            "id:$id --subjectId:$subjectId --commentId:$commentId --type:$type --userI:$userid --content:$content --beReplyId:$targetCommentId"
        )
        // content must not be null here, since !! throws on null, and it is sent as given, spaces
        // included.
        activity.viewModel
            .commentReplay(
                id,
                subjectId,
                commentId, parentId, type
                , userid, content!!, targetCommentId
            )

    }

    override fun onCommentAction(
        action: Int,
        type: Int,
        oneLevel: OneLevelCommentEntity?,
        subComment: SubCommentEntity?
    ) {
        // Only actions 1 and 3 do anything. Mode 2 stores a first-level comment and mode 3 stores
        // a sub-comment, and each clears nothing else, so the other stored comment keeps its old
        // value.
        when (action) {
            1 -> {
                activity.commentMode = 2
                activity.moreDialogComment = oneLevel
                activity.viewModel.report(1, 10)
            }
            3 -> {
                activity.commentMode = 3
                activity.replySubComment = subComment
                activity.viewModel.report(1, 10)

            }
        }
    }

    /**
     * Both delete callbacks store the position, then call stampRecord with the negated
     * stampRecord. The action and count arguments are unused.
     */
    override fun onDeleteSubComment(
        subCommentEntity: SubCommentEntity,
        action: Int,
        count: Int,
        position: Int,
    ) {
        activity.dialogItemPosition = position
        activity.viewModel.stampRecord(3, 30, subCommentEntity.id, !subCommentEntity.stampRecord)
    }

    override fun onDeleteComment(
        oneLevelCommentEntity: OneLevelCommentEntity,
        action: Int,
        count: Int,
        position: Int,
    ) {
        activity.dialogItemPosition = position
        activity.viewModel.stampRecord(3, 30, oneLevelCommentEntity.id, !oneLevelCommentEntity.stampRecord)
    }

}
