package com.media.hvfp.mall.widget.comment

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogInputCommentBinding

/**
 * Bottom input bar for writing a comment or a reply. The send button hands the typed text to the
 * listener set last, then clears the field and closes the dialog.
 */
class InputCommentDialog(context: Context) : Dialog(context, AppResources.Style.BottomDialogStyle) {
    private val binding = DialogInputCommentBinding.inflate(layoutInflater)
    private var submitListener: CommentSubmitListener? = null
    private var listener: Listener? = null

    init {
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        binding.tvSendComment.setOnClickListener {
            val content = binding.etInputMessage.text.toString()
            submitListener?.onSubmit(content)
            listener?.onCommentCallback(content)
            binding.etInputMessage.setText("")
            dismiss()
        }
    }

    override fun show() {
        super.show()
        binding.etInputMessage.requestFocus()
    }

    fun setInputHint(hint: String) {
        binding.etInputMessage.hint = hint
    }

    fun setMaxLength(maxLength: Int) {
        binding.etInputMessage.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** Replaces any listener set before, of either kind. */
    fun setListener(listener: CommentSubmitListener) {
        this.submitListener = listener
        this.listener = null
    }

    /** Replaces any listener set before, of either kind. */
    fun setListener(listener: Listener) {
        this.listener = listener
        this.submitListener = null
    }

    interface CommentSubmitListener {
        fun onSubmit(content: String?)
        fun onReply(content: String?)
    }

    interface Listener {
        fun onCommentCallback(content: String)
    }
}
