/*
 * Works like FollowAttentionAction but passes 1 as the first recordFollow argument, and does
 * nothing when there is no subject.
 */
package com.media.hvfp.mall.player

class FollowUserAction(private val fragment: VideoPlayerFragment) : () -> kotlin.Unit {

    override fun invoke() {
        val subject = fragment.getCurrentSubject()
        if (subject != null) {
            fragment.viewModel.recordFollow(1, subject.user.id, !subject.followRecord)
        }
    }
}
