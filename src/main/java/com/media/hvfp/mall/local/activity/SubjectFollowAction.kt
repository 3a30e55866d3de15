/*
 * Toggles following the subject's author by sending its userId with the negated followRecord;
 * nothing is sent without a subject.
 */
package com.media.hvfp.mall.local.activity

class SubjectFollowAction(private val activity: LocalImageActivity) : () -> Unit {
    override fun invoke() {
        val subject = activity.subject ?: return
        activity.viewModel.followRecord(subject.userId, !subject.followRecord)
    }
}
