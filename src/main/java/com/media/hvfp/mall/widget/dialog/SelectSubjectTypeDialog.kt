/*
 * Shows a full-screen dialog with no title and three choices, and reports each tap to one
 * caller-supplied callback with an action code: 1 for the image-text row, 2 for the video row and
 * 3 for the close icon. No handler here dismisses the dialog, so the callback gets the dialog to
 * close it itself. onStart() reapplies the edge-to-edge window style every time the dialog starts.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSelectSubjectBinding
import com.media.hvfp.mall.ext.setDebounceClickListener

class SelectSubjectTypeDialog(mContext: Context) :
    Dialog(mContext, AppResources.Style.custom_dialog4) {
    val binding: DialogSelectSubjectBinding

    init {
        binding = DialogSelectSubjectBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initView()
    }

    /**
     * Declared after init, so its null initializer runs after initView. This still works because
     * the click lambdas read the field at tap time, so setClickListener can be called at any point
     * before a tap.
     */
    private var clickListener:
            ((dialog: SelectSubjectTypeDialog, view: View, clickAction: Int) -> Unit)? =
        null

    /**
     * Returns the dialog so the call can be chained with show().
     */
    fun setClickListener(onClickListener: (dialog: SelectSubjectTypeDialog, view: View, clickAction: Int) -> Unit): SelectSubjectTypeDialog {
        this.clickListener = onClickListener
        return this
    }

    fun initView() {
        binding.llImageText.setDebounceClickListener { view ->
            clickListener?.invoke(this, view, 1)
        }
        binding.llSendVideo.setDebounceClickListener { view ->
            clickListener?.invoke(this, view, 2)
        }
        binding.ivClose.setDebounceClickListener { view ->
            clickListener?.invoke(this, view, 3)
        }
    }

    fun applyWindowStyle() {
        setCanceledOnTouchOutside(true)
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

            // These flags let the content draw behind the status and navigation bars, which are
            // made transparent below.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            attributes = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }
}
