/*
 * Toggles the stamp on the current subject by calling stampRecord with 1, 20, its id and the
 * negated flag; comment stamps use 3 and 30 instead.
 */
package com.media.hvfp.mall.local.activity

class SubjectStampAction(private val activity: LocalImageActivity): () -> Unit {
    override fun invoke() {
        val subject = activity.subject ?: return
        activity
            .viewModel
            .stampRecord(1, 20, subject.id, !subject.stampRecord)
    }
}
