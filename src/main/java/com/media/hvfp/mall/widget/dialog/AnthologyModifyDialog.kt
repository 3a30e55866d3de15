/*
 * Bottom-anchored action sheet whose three buttons each report a numeric code to one callback and
 * then close the dialog. Layout, dimming and height reach BaseDialog through its overrides.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.databinding.DialogAnthologyModifyBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

/**
 * 收藏夹修改弹框
 */
class AnthologyModifyDialog: BaseDialog<DialogAnthologyModifyBinding>() {

    /**
     * Receives the dialog, the clicked view and the code: 1 from tvDeleteAnthology, 2 from
     * tvModifyAnthology, 3 from tvCancelAnthology. When it is null, a click only dismisses.
     */
    private var listener : ((AnthologyModifyDialog,View,Int)->Unit)? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(l:((AnthologyModifyDialog,View,Int)->Unit)): AnthologyModifyDialog{
        listener = l
        return this
    }

    override fun createBinding(inflater: LayoutInflater): DialogAnthologyModifyBinding {
        return DialogAnthologyModifyBinding.inflate(inflater)
    }

    override fun getDimAmount():Float{
        return 0.4f
    }

    override fun getGravity():Int{
        return Gravity.BOTTOM
    }

    override fun initView() {
        getBinding().apply {
            tvDeleteAnthology.setDebounceClickListener {
                listener?.invoke(this@AnthologyModifyDialog,it,1)
                dismiss()
            }
            tvModifyAnthology.setDebounceClickListener {
                listener?.invoke(this@AnthologyModifyDialog,it,2)
                dismiss()
            }
            tvCancelAnthology.setDebounceClickListener {
                listener?.invoke(this@AnthologyModifyDialog,it,3)
                dismiss()
            }
        }
    }

    override fun getHeight(): Int {
        // 152dp at the system density, e.g. 456px at density 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152f, Resources.getSystem().displayMetrics).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
