/*
 * Sets replyType to 3, then opens the input dialog for the current subject, passing -1 and empty
 * strings for the other ids and names. Without a subject, only replyType changes.
 */
package com.media.hvfp.mall.local.activity

import com.media.hvfp.mall.entity.SubjectEntity

class ShowSubjectInputAction(private val activity: LocalImageActivity) : () -> Unit {
    override fun invoke() {
        activity.replyType = 3
        val subject: SubjectEntity = activity.subject ?: return
        activity.showInputDialog(
            0, -1, subject.id, -1, -1, -1, "", "",
            -1
        )
    }
}
