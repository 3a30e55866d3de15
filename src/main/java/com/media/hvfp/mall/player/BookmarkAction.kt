/*
 * Toggles the current subject's bookmark by sending collectSubject the inverse of bookmarkRecord,
 * and does nothing when there is no subject.
 */
package com.media.hvfp.mall.player

class BookmarkAction(private val fragment: VideoPlayerFragment) : () -> kotlin.Unit {

    override fun invoke() {
        val subject = fragment.getCurrentSubject()
        if (subject != null) {
            fragment.viewModel.collectSubject(1, subject.id, !subject.bookmarkRecord)
        }
    }
}
