/*
 * Shows a centered confirmation dialog that cannot be cancelled. Its message comes from setData,
 * and taps on confirm or cancel go to an optional OnClickListener before the dialog dismisses
 * itself. Callers chain setFragmentManager, then setData and setOnClickListener, then show(tag).
 * The text and listener must be set before the view is created, since onViewCreated reads them
 * once. show replaces any fragment already under the same tag and commits with state loss allowed,
 * falling back to the normal DialogFragment show if its reflective setup throws.
 */
package com.netease.yunxin.kit.chatkit.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.netease.yunxin.kit.chatkit.ui.databinding.DialogComfirmTipBinding
import org.almenex.hvfp.base.ext.getDisplayMetrics2

class ConfirmDialog : DialogFragment() {
  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var binding: DialogComfirmTipBinding

  /**
   * Manager used by show; if setFragmentManager was never called, show does nothing.
   */
  private var mFragment: FragmentManager? = null
  private var onClickListener: OnClickListener? = null
  interface OnClickListener {
    fun onConfirmListener()
    fun onCancelListener()
  }

  /**
   * Message put into tvContent; it stays empty unless setData runs before onViewCreated.
   */
  private var textContent: String = ""
  /**
   * Called from onCreateView, when the dialog already exists but has no content, so requesting the
   * no-title feature still takes effect. The width is 80% of the display width, e.g. 1080 px gives
   * 864 px. setCancelable(false) leaves the two buttons as the only way to close it.
   */
  private fun setStyle() {
    val dialog = dialog
    if (dialog != null) {
      val window = dialog.window
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      if (null != window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        val displayMetrics = getDisplayMetrics2()
        attributes.width = (displayMetrics.widthPixels * 0.8).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        window.setDimAmount(0.4f)
        window.attributes = attributes
      }
      dialog.setCancelable(false)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  private lateinit var mContext: Context

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = DialogComfirmTipBinding.inflate(inflater)
    setStyle()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 确认按钮
    binding.tvConfirm.text = "设置权限"

    binding.tvContent.text = textContent
    // Each button notifies the listener first, then dismisses; with no listener it just dismisses.
    binding.tvCancel.setOnClickListener {
      onClickListener?.onCancelListener()
      dismiss()
    }

    binding.tvConfirm.setOnClickListener {
      onClickListener?.onConfirmListener()
      dismiss()
    }
  }

  fun setData(text: String) {
    textContent = text
  }

  fun setFragmentManager(fragment: FragmentManager): ConfirmDialog {
    mFragment = fragment
    return this
  }

  fun setOnClickListener(listener: OnClickListener) {
    onClickListener = listener
  }

  fun show(tag: String) {
    val manager = mFragment

    if (manager != null) {
      val ft = manager.beginTransaction()
      try {
        // 通过反射把弹窗标记为已显示，再手动提交事务
        val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissedField.isAccessible = true
        // These two flags are the ones DialogFragment.show sets before adding the fragment, so the
        // manual transaction below behaves like a normal show.
        dismissedField[this] = false

        val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shownByMeField.isAccessible = true
        shownByMeField[this] = true
      } catch (e: Exception) {
        // 反射失败时使用默认的显示方式
        super.show(ft, tag)
        return
      }
      // Removing the earlier fragment with this tag in the same transaction keeps a single dialog
      // under that tag.
      val prev = manager.findFragmentByTag(tag)
      if (prev != null) {
        ft.remove(prev)
      }
      ft.add(this, tag)
      // Unlike commit, commitAllowingStateLoss does not throw when the host's state has already
      // been saved.
      ft.commitAllowingStateLoss()
    }
  }
}
