/*
 * Shows a bottom sheet with five store-page shortcuts, each of which calls one method of the
 * listener given to the constructor and then closes the sheet. The dialog is its own click
 * handler: initView registers it on all five rows. onClick chooses the method by matching the
 * clicked view's id against the bound rows' ids. onStart sets the sheet to 280dp on a transparent
 * background and stretches the window to full width.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogStoreHomeMoreBinding
import com.media.hvfp.mall.ext.setClickListener

class StoreHomeMoreDialog(
    val mContext: Context,
    val listener: OnMoreActionListener?
) : BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme), View.OnClickListener {
    interface OnMoreActionListener {
        fun onOptionOneClick()
        fun onOptionTwoClick()
        fun onOptionThreeClick()
        fun onOptionFourClick()
        fun onOptionFiveClick()
    }
    val binding: DialogStoreHomeMoreBinding = DialogStoreHomeMoreBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        initView()
    }
    private fun initView() {
        binding.llOrder.setClickListener(this)
        binding.llStore.setClickListener(this)
        binding.llAddress.setClickListener(this)
        binding.llHelp.setClickListener(this)
        binding.llGoodsBrowsingHistory.setClickListener(this)
    }
    /**
     * The callback runs before dismiss, so the dialog is still showing while it runs. An id that
     * matches no row does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.llOrder.id -> {
                listener?.onOptionOneClick()
                dismiss()
            }
            binding.llStore.id -> {
                listener?.onOptionTwoClick()
                dismiss()
            }
            binding.llAddress.id -> {
                listener?.onOptionFourClick()
                dismiss()
            }
            binding.llHelp.id -> {
                listener?.onOptionThreeClick()
                dismiss()
            }
            binding.llGoodsBrowsingHistory.id -> {
                listener?.onOptionFiveClick()
                dismiss()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // 280dp uses system display metrics; at density 3.0 this is 840px.
        bottomSheet?.layoutParams?.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                280f,
                Resources.getSystem().displayMetrics
            ).toInt()
        // Without a window only the width step is skipped; the sheet changes above stay in effect.
        val window = window ?: return

        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        // MATCH_PARENT together with the zeroed decor padding lets the sheet span the full screen
        // width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }
}
