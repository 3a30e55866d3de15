/*
 * Lets the user type an order note in a bottom sheet and hands the text to an OrderNoteListener on
 * confirm. The constructor inflates the layout, focuses the input and wires the counter and
 * buttons. onStart then makes the sheet transparent behind its own layout, fully expanded and as
 * wide as the screen.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogOrderNoteBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

class OrderNoteDialog(mContext: Context, listener: OrderNoteListener?) :
    BottomSheetDialog(
        mContext,
        R.style.SheetDialogDimAmountTheme5
    ) {
    /**
     * May be null, in which case confirming only closes the sheet.
     */
    val listener: OrderNoteListener?
    val binding: DialogOrderNoteBinding
    val mContext: Context

    init {
        binding = DialogOrderNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.listener = listener
        this.mContext = mContext
        initView()
    }

    private fun initView() {
        binding.etOrderNote.requestFocus()
        binding.etOrderNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int, before: Int,
                count: Int
            ) {
            }

            // Rewrites the counter after each edit with the current length, so typing "hello"
            // shows 5/100.
            override fun afterTextChanged(editable: Editable?) {
                val textContent = editable.toString()
                binding.etInputNumber.text = textContent.length.toString() + "/100"
            }
        })
        binding.ivClose.setDebounceClickListener { dismiss() }
        // Passes the text exactly as typed, which may be empty, then closes. With a null listener
        // the note is dropped.
        binding.tvConfirm.setDebounceClickListener {
            val result = binding.etOrderNote.text.toString()
            if (listener != null) {
                listener.onSubmit(result)
            }
            dismiss()
        }
    }

    public override fun onStart() {
        super.onStart()
        val view = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Clears the sheet container's default background so only the inflated layout is visible.
        view?.setBackgroundResource(android.R.color.transparent)

        // Wrap content lets the sheet take its layout's height.
        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Posted so it runs after layout, when the sheet's height is known. A peekHeight equal to
        // that height shows the whole sheet, and isHideable false keeps it from being swiped away.
        binding.root.post {
            val bottomSheetBehavior = BottomSheetBehavior.from(view!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.peekHeight = view.height
        }
        // Removes the window's padding and sets the width to MATCH_PARENT so the sheet spans the
        // full screen width.
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    interface OrderNoteListener {
        fun onSubmit(content: String)
    }
}
