/*
 * Shows a bottom sheet of actions for a subject detail page: share, copy link, modify, delete,
 * report, not-like and block. The host registers a callback with setListener and picks which
 * buttons show by calling applyRoleVisibility or updateBlockButton with a role code. Both methods
 * change overlapping views, so for those views the later call wins. Every tap forwards to one
 * callback and then closes the sheet. onStart fixes the sheet at 285dp tall with a transparent
 * container.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSubjectDetailsMoreBinding
import com.media.hvfp.mall.ext.setClickListener

/**
 * 主题详情页-更多弹窗
 */
class SubjectDetailsMoreDialog(val mContext: Context) : BottomSheetDialog(
    mContext,
    AppResources.Style.SheetDialogDimAmountTheme3
), View.OnClickListener {


    /**
     * onClick chooses callbacks by view id, and the names don't follow the buttons:
     * llShareWxCircle calls onReportClick and llReport calls onCancelClick.
     */
    interface DetailsActionListener {
        fun onReportClick()

        fun onSendMessageClick()

        fun onEditClick()

        fun onDeleteClick()

        fun onCopyLinkClick();

        /**
         * Receives the dialog itself and is triggered by the close button.
         */
        fun onSelfActionClick(mSheetDialog: SubjectDetailsMoreDialog);

        /**拉黑/取消拉黑 */
        fun onBlockClick(isBlock: Boolean)

        fun onMoreOptionClick()

        fun onCancelClick()
    }


    /**
     * Public, so callers can reach the sheet's views directly.
     */
    var binding: DialogSubjectDetailsMoreBinding = DialogSubjectDetailsMoreBinding.inflate(layoutInflater)
    /**
     * Null until setListener is called; until then, taps only dismiss.
     */
    private var listener: DetailsActionListener?  = null

    init {
        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        binding.llShareWxFriend.setClickListener(this)
        binding.llShareWxCircle.setClickListener(this)
        binding.ivClose.setClickListener(this)
        binding.llModify.setClickListener(this)
        binding.llDelete.setClickListener(this)
        binding.llReport.setClickListener(this)
        binding.llNotLike.setClickListener(this)
        binding.llCopyLink.setClickListener(this)
        binding.llBlock.setClickListener(this)
    }

    fun setListener(onClickListener: DetailsActionListener?) {
        listener = onClickListener
    }


    /**
     * Handles role codes 5 and 4 only; any other value changes nothing. Code 5 shows copy link
     * alone, while code 4 shows copy link, report and block and records the block state.
     */
    fun updateBlockButton(isSelf: Int, blockUser: Boolean) {
        when (isSelf) {
            5 -> {
                binding.llCopyLink.visibility = View.VISIBLE
                // The start margin set to 0 is never restored, so it persists for later calls on
                // this dialog.
                val layoutParams = binding.llCopyLink.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                binding.llCopyLink.layoutParams = layoutParams

                binding.llBlock.visibility = View.GONE
                binding.llReport.visibility = View.GONE
                binding.llModify.visibility = View.GONE
                binding.llDelete.visibility = View.GONE
                binding.llNotLike.visibility = View.GONE
            }

            4 -> {
                binding.llCopyLink.visibility = View.VISIBLE
                val layoutParams = binding.llReport.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                binding.llReport.layoutParams = layoutParams

                binding.llBlock.visibility = View.VISIBLE
                binding.llReport.visibility = View.VISIBLE

                // onClick reads this tag back to pass the current state to the listener; true also
                // shows 取消拉黑.
                binding.tvBlock.tag = blockUser // 设置按钮tag为当前状态
                if (blockUser) {
                    binding.tvBlock.text = "取消拉黑"
                } else {
                    binding.tvBlock.text = "拉黑"
                }


                binding.llModify.visibility = View.GONE
                binding.llDelete.visibility = View.GONE
                binding.llNotLike.visibility = View.GONE
            }
        }
    }


    /**
     * Handles codes 1 (modify and delete), 2 (report and not-like) and 3 (copy link only). Every
     * call ends with copy link visible, even for an unlisted code.
     */
    fun applyRoleVisibility(isSelf: Int) {
        when (isSelf) {
            1 -> {
                binding.llModify.visibility = View.VISIBLE
                binding.llDelete.visibility = View.VISIBLE

                binding.llReport.visibility = View.GONE
                binding.llNotLike.visibility = View.GONE

                binding.llBlock.visibility = View.GONE
            }

            2 -> {
                binding.llModify.visibility = View.GONE
                binding.llDelete.visibility = View.GONE

                binding.llBlock.visibility = View.GONE

                val layoutParams = binding.llReport.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                binding.llReport.layoutParams = layoutParams

                binding.llReport.visibility = View.VISIBLE
                binding.llNotLike.visibility = View.VISIBLE
            }

            3 -> {
                val layoutParams = binding.llCopyLink.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                binding.llCopyLink.layoutParams = layoutParams

                binding.llModify.visibility = View.GONE
                binding.llDelete.visibility = View.GONE
                binding.llReport.visibility = View.GONE
                binding.llNotLike.visibility = View.GONE
                binding.llBlock.visibility = View.GONE
            }
        }
        binding.llCopyLink.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.llShareWxFriend.id -> {
                listener?.onSendMessageClick()
            }
            binding.llShareWxCircle.id -> {
                listener?.onReportClick()
            }
            binding.ivClose.id -> {
                listener?.onSelfActionClick(this)
            }
            binding.llModify.id -> {
                listener?.onMoreOptionClick()
            }
            binding.llDelete.id -> {
                listener?.onDeleteClick()
            }
            binding.llReport.id -> {
                listener?.onCancelClick()
            }
            binding.llCopyLink.id -> {
                listener?.onCopyLinkClick()
            }
            binding.llNotLike.id -> {
                listener?.onEditClick()
            }

            binding.llBlock.id -> {
                // Falls back to false when the tag is not a Boolean, as happens when
                // updateBlockButton never ran with code 4.
                val isBlock = if (binding.tvBlock.tag is Boolean) {
                    binding.tvBlock.tag as Boolean
                } else {
                    false
                }
                listener?.onBlockClick(isBlock)
            }
        }
        // Runs after every tap, matched or not, so the sheet always closes.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Material's sheet container; making it transparent lets the layout's own background show.
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Fixed height of 285dp converted with the system density, e.g. 855px at density 3.
        bottomSheet?.layoutParams?.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 285f, Resources.getSystem().displayMetrics
        ).toInt()
        val window = window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        val attrs = window.attributes
        // Full width, so the sheet spans the screen from edge to edge.
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs
    }
}
