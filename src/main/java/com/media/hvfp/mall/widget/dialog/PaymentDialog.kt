/*
 * Shows a bottom-anchored payment sheet that reveals only the rows whose codes appear in the given
 * method list and lets the user pick one of them. Tapping a row calls its select method, which
 * marks that row checked, swaps the right-hand radio icons and records the row's code in
 * selectedPayType. The done button is labelled with payPrice; it hands the dialog and the recorded
 * code to the callback from setConfirmClick and then dismisses. The icons are loaded in initView,
 * so the select methods rely on initView having run first.
 */
package com.media.hvfp.mall.widget.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogPaymentThemeBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import logging.Logger

class PaymentDialog(listpay: List<String>, payPrice: String) : BaseDialog<DialogPaymentThemeBinding>() {

    var payMethods:List<String>
    var payPrice: String
    /**
     * Stays empty until a row is tapped, so confirming without choosing passes an empty string to
     * the callback.
     */
    var selectedPayType = ""

    private var confirmClick: ((PaymentDialog, String) -> Unit)? = null

    /**
     * Returns the dialog itself so this call can be chained after the constructor.
     */
    fun setConfirmClick(confirmClick: (PaymentDialog, String) -> Unit): PaymentDialog {
        this.confirmClick = confirmClick
        return this
    }

    init {
        payMethods = listpay
        this.payPrice = payPrice
    }

    override fun createBinding(inflater: LayoutInflater): DialogPaymentThemeBinding {
        return DialogPaymentThemeBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    var uncheckedIcon: Drawable? = null
    var checkedIcon: Drawable? = null


    override fun initView() {
        // The price is inserted exactly as given, with no formatting; for example, "9.90" appears
        // unchanged after the currency sign.
        binding.tvDone.text = "立即支付 ￥$payPrice"
        uncheckedIcon =
            ContextCompat.getDrawable(appContext, AppResources.Drawable2.ic_radio_unchecked)
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws each drawable with whatever bounds it already has.
        uncheckedIcon?.setBounds(
            0,
            0,
            uncheckedIcon!!.intrinsicWidth,
            uncheckedIcon!!.intrinsicHeight
        )

        checkedIcon = ContextCompat.getDrawable(appContext, AppResources.Drawable2.ic_radio_checked)
        checkedIcon?.setBounds(0, 0, checkedIcon!!.intrinsicWidth, checkedIcon!!.intrinsicHeight)

        // Only the offered payment methods are shown
        payMethods.forEach {
            Logger.log("kaiwen",it)
            // Codes other than these three are skipped, and a duplicate code only repeats the same
            // visibility change.
            when(it){
                "wx_app"->{
                    binding.llWx.visibility = View.VISIBLE
                }
                "alipay_app"->{
                    binding.llAlipay.visibility = View.VISIBLE
                }
                "mock"->{
                    binding.llMock.visibility = View.VISIBLE
                }
            }
        }

        setDebounceClickListener(binding.rgMockPay) {
            selectMock()
        }

        setDebounceClickListener(binding.rgAlipay) {
            selectAlipay()
        }

        setDebounceClickListener(binding.rgWxPay) {
            selectWxPay()
        }


        setDebounceClickListener(binding.tvDone) {
            // The dialog is dismissed even when no confirm callback was set.
            confirmClick?.invoke(this, selectedPayType)
            dismiss()
        }
    }

    /**
     * Each select method puts the checked icon on its own row and the unchecked icon on the other
     * two rows; if initView has not loaded the icons yet, the null values clear them instead.
     */
    fun selectAlipay() {
        binding.rgAlipay.isChecked =true
        binding.rgAlipay.setCompoundDrawables(null, null, checkedIcon, null)
        binding.rgWxPay.setCompoundDrawables(null, null, uncheckedIcon, null)
        binding.rgMockPay.setCompoundDrawables(null, null, uncheckedIcon, null)
        selectedPayType = "alipay_app"
    }

    fun selectWxPay() {
        binding.rgWxPay.isChecked =true
        binding.rgWxPay.setCompoundDrawables(null, null, checkedIcon, null)
        binding.rgAlipay.setCompoundDrawables(null, null, uncheckedIcon, null)
        binding.rgMockPay.setCompoundDrawables(null, null, uncheckedIcon, null)
        selectedPayType = "wx_app"
    }

    fun selectMock() {
        binding.rgMockPay.isChecked =true

        binding.rgMockPay.setCompoundDrawables(null, null, checkedIcon, null)
        binding.rgWxPay.setCompoundDrawables(null, null, uncheckedIcon, null)
        binding.rgAlipay.setCompoundDrawables(null, null, uncheckedIcon, null)
        selectedPayType = "mock"
    }

}
