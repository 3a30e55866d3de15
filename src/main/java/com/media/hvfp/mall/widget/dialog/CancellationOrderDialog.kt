/*
 * Shows a centered confirmation dialog for cancelling an order, with a cancel button and a confirm
 * button. The with… setters return the dialog so callers can chain them. Cancel runs the dismiss
 * callback and then closes the dialog. Confirm only hands the dialog and view to its callback, so
 * the caller decides whether to close it. Both callbacks are cleared in onDestroy.
 */
package com.media.hvfp.mall.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.databinding.DialogCancellationOrderBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.displayMetrics

/**
 * <pre>
 * 文件名: CancellationOrderDialog.kt
 * 描述: 作废订单
 * </pre>
 */
class CancellationOrderDialog: BaseDialog<DialogCancellationOrderBinding>() {

    /**
     * The dialog takes 90% of the screen width; a 1080 px wide screen gives 972.
     */
    override fun getWidth(): Int {
        return (displayMetrics.widthPixels*0.9).toInt()
    }

    override fun getDimAmount(): Float
        = 0.4f

    override fun getGravity(): Int {
       return Gravity.CENTER
    }

    override fun getWindowAnimations(): Int {
        return 0
    }

    private var dismissListener: ((View) -> Unit)? = null
    private var agreeEnterClickListener: ((CancellationOrderDialog, View) -> Unit)? = null


    fun withAgreeEnterClickListener(agreeEnterClick: (CancellationOrderDialog, View) -> Unit): CancellationOrderDialog {
        this.agreeEnterClickListener = agreeEnterClick
        return this
    }
    fun withDismissListener(dismissMethod: (View) -> Unit): CancellationOrderDialog {
        this.dismissListener = dismissMethod
        return this
    }

    override fun initView() {
        binding.tvCancel.setDebounceClickListener {
            dismissListener?.invoke(it)
            dismiss()
        }
        binding.tvConfirm.setDebounceClickListener {
            // The dialog is not dismissed here; the callback gets the dialog itself so it can call
            // dismiss.
            agreeEnterClickListener?.invoke(this,it)
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogCancellationOrderBinding {
        return DialogCancellationOrderBinding.inflate(layoutInflater)
    }


    /**
     * Dropping both lambdas before super.onDestroy releases whatever objects they captured.
     */
    override fun onDestroy() {
        dismissListener = null
        agreeEnterClickListener = null
        super.onDestroy()
    }
}
