/*
 * Shows a bottom sheet where the user enters a recipient name and phone number for self pickup.
 * The binding is inflated when the dialog is built and set as its content in init, and initView
 * wires the close and save buttons. setUserInfo can prefill both fields before the dialog is
 * shown. Saving checks the fields, reports the pair through OnPickUpListener, then dismisses.
 * onStart makes the sheet transparent, 300dp tall and full width each time the dialog starts.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSelfPickupPointBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.showContextCenterToast

class SelfPickUpPointDialog(
  val mContext: Context,
  val listener: OnPickUpListener?
) : BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme5) {  // 自提点用户信息

  val binding: DialogSelfPickupPointBinding = DialogSelfPickupPointBinding.inflate(layoutInflater)

  init {
    setContentView(binding.root)
    initView()
  }

  private fun initView() {
    // 关闭按钮
    binding.ivClose.setDebounceClickListener { dismiss() }
    // 保存按钮
    binding.tvSaveInfo.setDebounceClickListener {
      val receiveName: String = binding.etUserName.text.toString()
      // Only an exactly empty string is rejected, so a name of spaces passes. The first empty
      // field shows a toast and ends the click, so the listener is not called.
      if (receiveName == "") {
        mContext.showContextCenterToast("请填写收件人名称!")
        return@setDebounceClickListener
      }
      val receivePhone: String = binding.etUserPhone.text.toString()
      if (receivePhone == "") {
        mContext.showContextCenterToast("请输入收件人手机号码!")
        return@setDebounceClickListener
      }
      listener?.onPickUpConfirmed(
        receiveName, receivePhone
      )
      this@SelfPickUpPointDialog.dismiss()
    }
  }

  fun setUserInfo(userName: String, phone: String) {
    binding.etUserName.setText(userName)
    binding.etUserPhone.setText(phone)
  }

  interface OnPickUpListener {

    fun onPickUpConfirmed(userName: String, phone: String)
  }

  override fun onStart() {
    super.onStart()
    // The sheet container is found by the Material id; if it is absent, the ?. calls skip the
    // background and height. The 300dp height uses system display metrics, e.g. 900px at density
    // 3.0.
    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    // 设置背景透明色
    bottomSheet?.setBackgroundResource(android.R.color.transparent)
    // 设置高度
    bottomSheet?.layoutParams?.height = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      300f,
      Resources.getSystem().displayMetrics
    ).toInt()
    // 设置根布局padding为0
    window?.decorView?.setPadding(0, 0, 0, 0)
    // 宽度铺满
    window?.apply {
      // Reassigning the changed attributes makes the window apply the full width.
      attributes = attributes.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }
  }

}
