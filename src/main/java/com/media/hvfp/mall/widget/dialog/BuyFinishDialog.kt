/*
 * Bottom sheet shown after a purchase with three buttons. Each button tells the nullable listener
 * which one was pressed and then dismisses. onStart reshapes the sheet into a transparent,
 * full-width 300dp panel, the same way AddAddressDialog does.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogBuyFinishBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

class BuyFinishDialog(
    val mContext: Context,
    val listener: BuyFinishListener?
): BottomSheetDialog(mContext, R.style.SheetDialogDimAmountTheme5) {
    val binding = DialogBuyFinishBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView(){
        // Only this path calls close. No callback is set for other ways of dismissing, such as
        // back.
        binding.ivClose.setDebounceClickListener {
            listener?.close()
            dismiss()
        }

        binding.tvLookOrder.setDebounceClickListener {
            listener?.onViewOrder()
            dismiss()
        }

        binding.tvContinueLook.setDebounceClickListener {
            listener?.onContinueShopping()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // 300dp at the system density, e.g. 900px at density 3.0.
        bottomSheet?.layoutParams?.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f, Resources.getSystem().displayMetrics).toInt()
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            // The sheet spans the full window width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }
    /**
     * Implementers must supply all three callbacks; with a null listener the buttons only dismiss.
     */
    interface BuyFinishListener{
        fun onViewOrder()
        fun onContinueShopping()
        fun close()
    }
}
