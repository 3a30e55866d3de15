/*
 * Submits text from the comment input dialog as a reply, using the ids fixed at construction.
 * Spaces are removed first, and if nothing is left a toast asks for content. A stored user id of 0
 * stops the submit without a message.
 */
package com.media.hvfp.mall.local.activity

import android.text.TextUtils
import com.media.hvfp.mall.widget.comment.InputCommentDialog
import org.almenex.hvfp.base.ext.showActivityToast
import logging.Logger
import app.storage.PreferenceUtils

/**
 * Every constructor value is passed unchanged to commentReplay. Note that parentId goes in fourth,
 * after commentId, and not in its declared order.
 */
class CommentInputCallback(
    private val id: Int,
    private val subjectId: Int,
    private val commentId: Int,
    private val type: Int,
    private val beReplyId: Int,
    private val activity: LocalImageActivity,
    private val parentId: Int
) : InputCommentDialog.CommentSubmitListener {
    override fun onSubmit(content: String?) {
        // Only the space character is removed, so "a b" is sent as "ab"; content must not be null,
        // or !! throws.
        val data = content!!.replace(" ", "")
        if (!TextUtils.isEmpty(data)) {
            val userid = PreferenceUtils.getInt("userid", 0)
            if (userid == 0) {
                return
            }
            Logger.log("comment", "id:$id --subjectId:$subjectId --commentId:$commentId --type:$type --userI:$userid --content:$data --beReplyId:$beReplyId")
            activity.viewModel
                .commentReplay(id, subjectId, commentId, parentId, type, userid, data, beReplyId)
        } else {
            activity.showActivityToast("请评论内容")
        }
    }

    /**
     * Reply events are ignored by this listener.
     */
    override fun onReply(content: String?) {
    }
}
