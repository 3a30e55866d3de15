/*
 * Shows a centered confirm-receipt dialog, 90% of the screen wide and 40% dim, with a goods image
 * and cancel and confirm buttons. Cancel calls the dismiss listener and then closes the dialog.
 * Confirm passes the dialog itself and the clicked view to agreeEnterClick and leaves it open for
 * the caller to close. Both callbacks are cleared in onDestroy.
 */
package com.media.hvfp.mall.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogConfirmReceiveGoodsBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 确认收货dialog
 */
class ConfirmReceiveGoodsDialog(val imageGoodsUrl: String? = "") :
    BaseDialog<DialogConfirmReceiveGoodsBinding>() {
    override fun createBinding(inflater: LayoutInflater): DialogConfirmReceiveGoodsBinding =
        DialogConfirmReceiveGoodsBinding.inflate(layoutInflater)

    private var agreeEnterClick: ((dialog: ConfirmReceiveGoodsDialog, view: View) -> Unit)? = null
    fun setAgreeEnterClick(agreeEnterClick: (dialog: ConfirmReceiveGoodsDialog, view: View) -> Unit) =
        apply {
            this.agreeEnterClick = agreeEnterClick
        }

    /**
     * For example, a 1080 px wide screen gives a width of 972 px.
     */
    override fun getWidth() = ((displayMetrics.widthPixels) * 0.9).toInt()
    override fun getDimAmount(): Float = 0.4f
    override fun getGravity(): Int = Gravity.CENTER
    override fun getWindowAnimations(): Int = 0

    override fun initView() {
        binding.tvCancel.setDebounceClickListener {
            dismissListener?.invoke(it)
            dismiss()
        }
        binding.tvConfirm.setDebounceClickListener {
            // The dialog stays open here, and the callback gets the dialog so it can dismiss it.
            agreeEnterClick?.invoke(this, it)
        }
        imageGoodsUrl?.let {
            // A null URL or an empty string both skip loading, leaving the image view as laid out.
            if (imageGoodsUrl != "") {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(appContext,
                        it,
                        binding.sivGoodsImage,
                        AppResources.Drawable2.shape_e5e5e5_0dp)
            }
        }

    }

    /**
     * It is read only inside the cancel click lambda, so the value set at click time is the one
     * used.
     */
    private var dismissListener: ((clickView: View) -> Unit)? = null
    fun setDismissListener(dismissMethod: (clickView: View) -> Unit): ConfirmReceiveGoodsDialog = apply {
        dismissListener = dismissMethod

    }

    override fun onDestroy() {
        // Dropping the caller's lambdas means the destroyed fragment no longer holds them.
        dismissListener = null
        agreeEnterClick = null
        super.onDestroy()


    }
}
