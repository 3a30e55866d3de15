/*
 * On a tap in the comment more dialog, calls report(1, 10), then dismisses the activity's
 * commentMoreDialog if one is set; the view and position are unused.
 */
package com.media.hvfp.mall.local.activity

import android.view.View
import com.media.hvfp.mall.widget.dialog.CommentMoreDialog

class CommentMoreClickListener(private val activity: LocalImageActivity): (View?, Int) -> Unit {
    override fun invoke(view: View?, position: Int) {
        activity.viewModel.report(1, 10)
        val dialog: CommentMoreDialog? = activity.commentMoreDialog
        dialog?.dismiss()
    }
}
