/*
 * Toggles the bookmark on the current subject by sending the negated bookmarkRecord; nothing is
 * sent without a subject.
 */
package com.media.hvfp.mall.local.activity

class SubjectCollectAction(private val activity: LocalImageActivity) : () -> Unit {
    override fun invoke() {
        val subject = activity.subject ?: return
        activity.viewModel.collectionSubject(1, subject.id, !subject.bookmarkRecord)
    }
}
