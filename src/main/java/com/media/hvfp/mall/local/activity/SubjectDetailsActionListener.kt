/*
 * Maps each row of the subject details more-sheet to an action on LocalImageActivity and its
 * current subject. Rows that need a subject return silently when it is null. Copy puts the
 * subject's webpage URL on the clipboard, delete sends the id to the view model, and more options
 * opens SendSubjectActivity. Edit only shows a toast, and the self-action and block callbacks do
 * nothing.
 */
package com.media.hvfp.mall.local.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.home.activity.SendSubjectActivity
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import org.almenex.hvfp.base.ext.showActivityToast

class SubjectDetailsActionListener(private val activity: LocalImageActivity) :
    SubjectDetailsMoreDialog.DetailsActionListener {
    /**
     * Report and send-message both go through share, with 2 and 1 respectively.
     */
    override fun onReportClick() {
        activity.share(2)
    }

    override fun onSendMessageClick() {
        activity.share(1)
    }

    override fun onCopyLinkClick() {
        val subject: SubjectEntity? = activity.subject
        subject?.let {
            val clipboardManager =
                activity
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The clip has the label subject_link and holds the webpage URL as plain text,
            // replacing whatever was on the clipboard.
            val clipData: ClipData =
                ClipData.newPlainText("subject_link", it.webpageUrl)
            clipboardManager.setPrimaryClip(clipData)
            activity.showActivityToast("已复制到剪贴板!")
        }
    }

    /**
     * Only a success toast is shown; no setting is changed.
     */
    override fun onEditClick() {
        activity.showActivityToast("设置成功!")
    }

    override fun onDeleteClick() {
        // Deletion is requested by id only; this class neither closes the sheet nor updates the
        // screen.
        activity.subject?.let {
            activity.viewModel.deleteSubject(it.id)
        }
    }

    override fun onSelfActionClick(dialog: SubjectDetailsMoreDialog) {

    }

    override fun onBlockClick(isBlocked: Boolean) {

    }

    override fun onMoreOptionClick() {
        val subject: SubjectEntity? = activity.subject
        if (subject != null) {
            // The subject id is passed under the key subject_id; without a subject, nothing opens.
            activity.startActivity(
                Intent(activity, SendSubjectActivity::class.java)
                    .putExtras(bundleOf("subject_id" to subject.id))
            )
        }

    }

    /**
     * The sheet's report row calls onCancelClick. Login is checked first. Mode 1 makes the
     * subject itself the target that ReportItemClickListener reports.
     */
    override fun onCancelClick() {
        activity.runIfLoggedIn {
            activity.commentMode = 1
            activity.viewModel.report(1,10)
        }

    }
}
