/*
 * Toggles the current subject's stamp by passing recordStamp the inverse of stampRecord along with
 * fixed values 1 and 20, and does nothing when there is no subject.
 */
package com.media.hvfp.mall.player

class CollectStampAction(private val fragment: VideoPlayerFragment) : () -> kotlin.Unit {

    override fun invoke() {
        val subject = fragment.getCurrentSubject()
        if (subject != null) {
            fragment.viewModel.recordStamp(1, 20, subject.id, !subject.stampRecord)
        }
    }
}
