/*
 * Handles a tap on a report reason by reading the chosen entry's value and submitting a report
 * whose target depends on the activity's commentMode. The dialog is then dismissed, unless the
 * adapter was null.
 */
package com.media.hvfp.mall.local.activity

import android.view.View
import com.media.hvfp.mall.local.adapter.ReportAdapter
import com.media.hvfp.mall.widget.dialog.ReportDialog
import org.almenex.hvfp.base.ext.showActivityToast

class ReportItemClickListener(
    private val activity: LocalImageActivity,
    private val dialog: ReportDialog
) : (ReportAdapter?, View?, Int) -> Unit {
    override fun invoke(adapter: ReportAdapter?, view: View?, position: Int) {
        if (adapter == null) return
        // position must be inside adapter.data, or the list lookup throws.
        val dictEntity = adapter.data[position]
        // 1: the subject, 2: a first-level comment, 3: a sub-comment
        if (activity.commentMode == 1) {
            activity.viewModel
                .submitReport(20, activity.subjectId, dictEntity.value)
        } else if (activity.commentMode == 2) {
            // Comment reports use type 30 with the stored comment's id, while the subject report
            // above uses 20 with subjectId. A missing stored comment gives a toast and no report.
            if (activity.moreDialogComment != null) {
                activity.viewModel.submitReport(
                    30,
                    activity.moreDialogComment!!.id,
                    dictEntity.value
                )
            } else {
                activity.showActivityToast("该评论已被删除")
            }

        } else if (activity.commentMode == 3) {
            if (activity.replySubComment != null) {
                activity.viewModel.submitReport(
                    30, activity.replySubComment!!.id,
                    dictEntity.value
                )
            } else {
                activity.showActivityToast("该评论已被删除")
            }

        }
        // This line runs for every mode, including unknown modes and the missing-comment cases.
        dialog.dismiss()
    }
}
