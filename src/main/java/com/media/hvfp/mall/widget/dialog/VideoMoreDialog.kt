/*
 * Shows a bottom sheet of video actions and playback speeds built from DialogVideoMoreBinding, and
 * forwards each choice to one optional OnMoreActionListener. Tapping any of the five action views
 * calls at most one listener method and then always dismisses the sheet. Picking a speed radio
 * reports a rate without closing it. With no listener set, taps only dismiss and speed changes are
 * dropped.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogVideoMoreBinding
import com.media.hvfp.mall.ext.setClickListener

class VideoMoreDialog(val mContext: Context) : BottomSheetDialog(mContext, R.style.SheetDialogDimAmountTheme), View.OnClickListener {
    private var listener: OnMoreActionListener? = null
    /**
     * Inflated during construction, so it exists before init calls setContentView; it is public,
     * so callers can also reach the views directly.
     */
    val binding: DialogVideoMoreBinding = DialogVideoMoreBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // All five clickable views route to this dialog's onClick, which tells them apart by view
        // id.
        binding.shareWxFriendLayout.setClickListener(this)
        binding.shareWxCircleLayout.setClickListener(this)
        binding.notLikeText.setClickListener(this)
        binding.copyLinkText.setClickListener(this)
        binding.closeIcon.setClickListener(this)
        // Maps the checked radio id to a rate, e.g. speedThreeRadio gives 1.25f; an id matching
        // none of the five, such as -1 after clearCheck, reports nothing.
        binding.speedGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.speedOneRadio.id) {
                //倍速0.75
                listener?.onSpeedChanged(0.75f)
            } else if (checkedId == binding.speedTwoRadio.id) {
                //倍速1.00
                listener?.onSpeedChanged(1.0f)
            } else if (checkedId == binding.speedThreeRadio.id) {
                //倍速1.25
                listener?.onSpeedChanged(1.25f)
            } else if (checkedId == binding.speedFourRadio.id) {
                //倍速1.50
                listener?.onSpeedChanged(1.5f)
            } else if (checkedId == binding.speedFiveRadio.id) {
                //倍速2.00
                listener?.onSpeedChanged(2.0f)
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    fun setListener(listener: OnMoreActionListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.shareWxFriendLayout.id) {
            listener?.onCollect()
        } else if (id == binding.shareWxCircleLayout.id) {
            listener?.onReport()
        } else if (id == binding.notLikeText.id) {
            listener?.onShare()
        } else if (id == binding.copyLinkText.id) {
            listener?.onCopyLink()
        } else if (id == binding.closeIcon.id) {
            // Passes the dialog itself to the listener, though dismiss below runs anyway.
            listener?.onCancel(this)
        }
        // Runs for every click after the callback, so the listener is called while the dialog is
        // still showing.
        dismiss()
    }

    interface OnMoreActionListener {
        fun onCancel(dialog: BottomSheetDialog)
        fun onReport()
        fun onCollect()
        fun onCopyLink()
        fun onShare()
        fun onSpeedChanged(speed: Float)
    }
}
