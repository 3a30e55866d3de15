/*
 * Takes the same steps as ShowSubjectInputAction: replyType becomes 3, then the subject's input
 * dialog opens if there is a subject.
 */
package com.media.hvfp.mall.local.activity

import com.media.hvfp.mall.entity.SubjectEntity

class ShowSubjectInputAltAction(private val activity: LocalImageActivity) : () -> Unit {
    override fun invoke() {
        activity.replyType = 3
        val subject: SubjectEntity = activity.subject ?: return
        activity.showInputDialog(
            0, -1, subject.id, -1, -1, -1, "", "",
            -1
        )
    }
}
