/*
 * Shows one system message passed in the launching intent under the key "msg_details". It fills
 * the title, the content and a formatted publish time. initData is empty, so this screen shows
 * only the intent data and never queries its view model.
 */
package com.media.hvfp.mall.msg.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityMsgDetailsBinding
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.msg.vm.MsgVM
import com.media.hvfp.mall.widget.DateUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MsgDetailsActivity :
    Hilt_MsgDetailsActivity<MsgVM, ActivityMsgDetailsBinding>() {

    override val viewModel: MsgVM by viewModels()

    /**
     * Paints the window with the gray_100 color resource instead of the base class background.
     */
    override fun applyWindowBackground() {
        this@MsgDetailsActivity.window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.gray_100
            )
        )
    }

    override fun createBinding(): ActivityMsgDetailsBinding {
        return ActivityMsgDetailsBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("消息详情")

        // On API 33 and above the class-typed getParcelable overload is used; older versions use
        // the generic call. Both give null when extras or the key are missing.
        val msgDetails =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable("msg_details", SystemMsgEntity::class.java)
            } else {
                intent?.extras?.getParcelable<SystemMsgEntity>("msg_details")
            }

        // If no message was passed, no view is filled and the layout defaults stay on screen.
        msgDetails?.apply {
            binding.tvMsgTitle.text = templateName
            binding.tvContent.text = templateContent
            // createTime is rendered with the pattern "yyyy-MM-dd HH:mm" and placed after the
            // publish-time label.
            binding.tvTime.text = "发布时间：${DateUtil.formatTime(
                "yyyy-MM-dd HH:mm",
                createTime
            )}"
        }

    }

    override fun initData() {

    }

}
