/*
 * Presents a share bottom sheet with a close icon and two share targets, a WeChat friend and
 * Moments. The dialog itself is the one View.OnClickListener for all three views. It sorts clicks
 * by view id into ShareListener callbacks, and each path dismisses the dialog. onStart gives the
 * sheet a transparent background, a height of 207dp and full width.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogShareBinding
import com.media.hvfp.mall.ext.setClickListener

/**
 * 分享弹窗
 */
class ShareDialog(
  val mContext: Context,
  val listener: ShareListener?
) : BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme3), View.OnClickListener {

  val binding: DialogShareBinding = DialogShareBinding.inflate(layoutInflater)

  init {
    setContentView(binding.root)
    initView()
  }

  private fun initView() {
    // 关闭
    binding.ivClose.setClickListener(this@ShareDialog)
    // 微信好友
    binding.llShareWxFriend.setClickListener(this@ShareDialog)
    // 朋友圈
    binding.llShareWxCircle.setClickListener(this@ShareDialog)
  }

  override fun onClick(v: View) {
    // The two share paths call the listener before dismissing, while close dismisses first and
    // then calls close. A click from any other view id does nothing.
    when (v.id) {
      binding.llShareWxFriend.id -> { // 微信分享
        listener?.onPrimaryAction()
        this@ShareDialog.dismiss()
      }
      binding.llShareWxCircle.id -> { // 朋友圈分享
        listener?.onSecondaryAction()
        this@ShareDialog.dismiss()
      }
      binding.ivClose.id -> { // 关闭
        this@ShareDialog.dismiss()
        listener?.close()
      }
    }
  }

  interface ShareListener {

    /** 微信分享 */
    fun onPrimaryAction()
    /** 朋友圈分享 */
    fun onSecondaryAction()

    fun close()
  }

  override fun onStart() {
    super.onStart()
    // If the container is not found, the ?. calls skip the background and height. 207dp is 621px
    // at density 3.0.
    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    // 设置背景透明色
    bottomSheet?.setBackgroundResource(android.R.color.transparent)
    // 设置高度
    bottomSheet?.layoutParams?.height = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      207f,
      Resources.getSystem().displayMetrics
    ).toInt()
    // 设置根布局padding为0
    window?.decorView?.setPadding(0, 0, 0, 0)
    // 宽度铺满
    window?.apply {
      attributes = attributes.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }
  }
}
