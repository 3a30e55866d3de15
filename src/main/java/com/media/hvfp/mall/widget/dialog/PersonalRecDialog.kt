/*
 * Shows a bottom sheet of fixed height. The close icon and the keep-open option only dismiss it.
 * The close-recommendation option forwards to the listener from setClickListener without
 * dismissing, so that listener decides whether to close the sheet through the dialog it receives.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.databinding.DialogPersonalRecommendBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

@Suppress("Deprecation")
class PersonalRecDialog : BaseDialog<DialogPersonalRecommendBinding>() {
    override fun createBinding(inflater: LayoutInflater): DialogPersonalRecommendBinding {
        return DialogPersonalRecommendBinding.inflate(inflater)
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        // Converts 220 dp using the system display metrics; for example, at density 3.0 this gives
        // 660 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220f, Resources.getSystem().displayMetrics).toInt()
    }

    private var clickListener: ((PersonalRecDialog, View) -> Unit)? = null

    fun setClickListener(listener: (PersonalRecDialog, View) -> Unit): PersonalRecDialog {
        clickListener = listener
        return this
    }

    override fun initView() {
        setDebounceClickListener(binding.ivClose) {
            dismiss()
        }

        setDebounceClickListener(binding.tvKeepOpen) {
            dismiss()
        }

        setDebounceClickListener(binding.tvCloseRecommend) {
            clickListener?.invoke(this, it)
        }
    }

    override fun onDestroy() {
        // Drops the reference to the caller's lambda before the base teardown runs.
        clickListener = null
        super.onDestroy()
    }

}
