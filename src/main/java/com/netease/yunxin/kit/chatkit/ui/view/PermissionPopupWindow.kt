/*
 * Shows a popup with a permission name and its description at the top of the window that holds
 * anchorView. The binding is inflated once and reused, so each show call rewrites the texts and
 * builds a new PopupWindow around the same root view. dismiss closes the current popup if there is
 * one.
 */
package com.netease.yunxin.kit.chatkit.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.databinding.NimPopupPermissionTipBinding

/** 权限说明popup弹窗 */
class PermissionPopupWindow(context: Context, anchorView: View) {
  private val context: Context
  private var popupWindow: PopupWindow? = null
  private val binding: NimPopupPermissionTipBinding =
      NimPopupPermissionTipBinding.inflate(LayoutInflater.from(context))
  val anchorView: View

  init {
    this.context = context
    this.anchorView = anchorView
  }

  fun dismiss() {
    if (popupWindow != null) {
      popupWindow!!.dismiss()
    }
  }

  fun show(permission: String, permissionDescription: String) {
    binding.tvPermissionText.setText(permission)
    binding.tvTvPermissionTip.setText(permissionDescription)
    // The popup is as wide as the screen minus dip2px(context, 30f) pixels, which leaves a side
    // margin.
    val localWidth: Int =
        context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(context, 30f)
    // Any popup still showing is dismissed before popupWindow is replaced.
    popupWindow?.dismiss()
    popupWindow = PopupWindow(binding.root, localWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    popupWindow!!.animationStyle = R.style.PopupAnimationTop
    popupWindow!!.isOutsideTouchable = true
    popupWindow!!.isFocusable = true
    // Gravity.TOP with zero offsets pins the popup to the top edge of anchorView's window, not to
    // anchorView's own position.
    popupWindow!!.showAtLocation(anchorView, Gravity.TOP, 0, 0)
  }
}
