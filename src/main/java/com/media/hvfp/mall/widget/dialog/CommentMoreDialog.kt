/*
 * Shows a bottom-anchored dialog, dimmed to 40%, with a report item whose clicks go to the item
 * listener as position 0. Each dismiss first passes the dialog's root view to the dismiss callback
 * and then closes the dialog.
 */
package com.media.hvfp.mall.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.databinding.DialogCommentMoreBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

class CommentMoreDialog : BaseDialog<DialogCommentMoreBinding>() {
    override fun createBinding(inflater: LayoutInflater): DialogCommentMoreBinding =
        DialogCommentMoreBinding.inflate(inflater)

    private var dismissMethod: ((View) -> Unit)? = null
    fun setDismissMethod(dismissMethod: (clickView: View) -> Unit): CommentMoreDialog = apply {
        this.dismissMethod = dismissMethod
    }

    override fun getDimAmount(): Float = 0.4f

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dismiss() {
        // The callback gets the root view, not a clicked view, and runs before the dialog is taken
        // down.
        dismissMethod?.invoke(binding.root)
        super.dismiss()

    }

    private var onClickItemListener: ((clickView: View, position: Int) -> Unit)? = null
    fun setOnClickItem(onClickItem: (clickView: View, position: Int) -> Unit): CommentMoreDialog = apply {
        onClickItemListener = onClickItem
    }

    override fun initView() {
        // Tapping report doesn't close the dialog, so the item listener decides whether to
        // dismiss.
        binding.tvReport.setDebounceClickListener {
            onClickItemListener?.invoke(
                it, 0
            )
        }

    }

}
