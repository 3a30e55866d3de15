/*
 * Opens comments for the fragment's current subject, using the position given at construction to
 * decide whether an existing comment dialog can simply be shown again.
 */
package com.media.hvfp.mall.player

import logging.Logger

class CommentAction(private val fragment: VideoPlayerFragment, private val position: Int) : () -> kotlin.Unit {

    override fun invoke() {
        // When the fragment is still at this action's position, a dialog that already exists is
        // reshown without reloading; otherwise comments are requested afresh.
        if (fragment.getCurrentPosition() == position) {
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
            // Empties the existing dialog's adapter list and resets its load-more state before
            // openComment is called with the current subject's id.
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
    }
}
