/*
 * Follows the same comment-opening flow as CommentAction, but compares the fragment's current
 * position with its player position instead of a fixed one.
 */
package com.media.hvfp.mall.player

import logging.Logger

class CommentPageAction(private val fragment: VideoPlayerFragment) : () -> kotlin.Unit {

    override fun invoke() {
        // A match means the dialog already belongs to the item now playing, so it is only shown if
        // hidden.
        if (fragment.getCurrentPosition() == fragment.getPlayerPosition()) {
            val dialog = fragment.getCommentDialog()
            if (dialog != null) {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } else {
                fragment.getCommentDialog()?.let {
                    it.mAdapter.setList(listOf())
                    it.resetLoadMore()
                }
                Logger.log("commendMsgDialog", "评论Dialog")
                val subject = fragment.getCurrentSubject()
                if (subject != null) {
                    fragment.openComment(subject.id)
                }
            }
        } else {
            // Clears the old dialog's list and load-more state before requesting comments for the
            // current subject.
            fragment.getCommentDialog()?.let {
                it.mAdapter.setList(listOf())
                it.resetLoadMore()
            }
            Logger.log("commendMsgDialog", "评论Dialog")
            val subject = fragment.getCurrentSubject()
            if (subject != null) {
                fragment.openComment(subject.id)
            }
            // Stores the player position as current, so the next invocation on the same item takes
            // the first branch and reuses the dialog.
            fragment.setCurrentPosition(fragment.getPlayerPosition())
        }
    }
}
