/*
 * Asks the user to confirm logging out in a centered dialog built on BaseDialog. The binding, dim
 * amount, gravity, width and window animations come from the overrides here. Callers register
 * callbacks through the chaining setters before showing it.
 */
package com.media.hvfp.mall.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.hvfp.mall.databinding.DialogLogoutBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.displayMetrics

class LogOutDialog : BaseDialog<DialogLogoutBinding>() {
    private var agreeEnterClick: ((LogOutDialog, View) -> Unit)? = null
    private var dismissMethod: ((View) -> Unit)? = null

    /**
     * Cancel runs the dismiss callback and then closes. Confirm only hands the dialog and the
     * clicked view to its callback, so that callback decides whether to dismiss.
     */
    override fun initView() {
        binding.tvCancel.setDebounceClickListener {
            dismissMethod?.invoke(it)
            dismiss()
        }
        binding.tvConfirm.setDebounceClickListener {
            agreeEnterClick?.invoke(
                this@LogOutDialog, it
            )
        }
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Ninety percent of the screen width, so 1080px gives 972px.
     */
    override fun getWidth(): Int {
        return (displayMetrics.widthPixels * 0.9).toInt()
    }

    override fun getWindowAnimations(): Int {
        return 0
    }

    override fun createBinding(inflater: LayoutInflater): DialogLogoutBinding {
        return DialogLogoutBinding.inflate(layoutInflater)
    }

    fun setDismissMethod(dismissMethod: (View) -> Unit): LogOutDialog {
        this.dismissMethod = dismissMethod
        return this
    }

    fun setAgreeEnterClick(agreeEnterClick: (LogOutDialog, View) -> Unit): LogOutDialog {
        this.agreeEnterClick = agreeEnterClick
        return this
    }

    /**
     * Clears both callbacks so the dialog stops holding the caller's lambdas once it is destroyed.
     */
    override fun onDestroy() {
        dismissMethod = null
        agreeEnterClick = null
        super.onDestroy()
    }
}
