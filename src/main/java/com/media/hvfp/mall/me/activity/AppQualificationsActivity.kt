/*
 * Shows the app's registration and licence numbers as two text lines whose numbers are tappable
 * links. Both lines are built the same way: a plain label, then a number covered by a colour span
 * and a click span over the same range. Each result is copied into an immutable SpannedString and
 * set on its TextView with LinkMovementMethod. A tap on either number opens AgreementActivity with
 * app_agreement 7 and a fixed URL, which that screen loads directly.
 */
package com.media.hvfp.mall.me.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityAppQualificationsBinding
import com.media.hvfp.mall.me.viewmodel.SettingVM
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppQualificationsActivity : Hilt_AppQualificationsActivity<SettingVM, ActivityAppQualificationsBinding>()  {

    override val viewModel: SettingVM by viewModels()

    override fun createBinding() = ActivityAppQualificationsBinding.inflate(inflater)

    override fun initData() {
    }

    /**
     * Uses a colour resource as the window's drawable, filling the area behind the layout.
     */
    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_200))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("禾木证照信息")

        val version: TextView = binding.tvSecond

        val versionBuilder = SpannableStringBuilder()
        versionBuilder.append("APP服务备案号：")
        val orangeSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3399ff))
        // Taken after the label is appended, so it equals buyStart below and both spans cover
        // exactly the number; for example, the nine-character label gives offset 9, and the
        // 19-character number ends the spans at 28.
        val orangeStart = versionBuilder.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@AppQualificationsActivity, AgreementActivity::class.java).putExtras(
                    bundleOf(
                        "app_agreement" to 7,
                        "app_bus_license" to "https://beian.miit.gov.cn/#/home",
                    )
                ))
            }

            // Not calling super skips the default link styling, so no underline or link colour is
            // applied; assigning ds.color to itself leaves the colour unchanged.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 无下划线
                ds.color = ds.color // 设置颜色
            }
        }

        val buyStart = versionBuilder.length

        versionBuilder.append("湘ICP备2021019911号-3A")

        // SPAN_INCLUSIVE_EXCLUSIVE would stretch the span over text inserted at its start but not
        // at its end; nothing is appended afterwards, so this matters only if more text is added
        // later.
        versionBuilder.setSpan(
            clickableSpan,
            buyStart, versionBuilder.length,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        versionBuilder.setSpan(
            orangeSpan,
            orangeStart, versionBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // SpannedString copies the text and spans into an immutable value, so later changes to the
        // builder would not reach the view.
        version.text = SpannedString(versionBuilder)
        // Hides the highlight that LinkMovementMethod draws over the span while it is pressed.
        binding.tvSecond.highlightColor = Color.TRANSPARENT
        // Without a movement method, touches never reach ClickableSpan.onClick.
        binding.tvSecond.movementMethod = LinkMovementMethod.getInstance()

        val version1: TextView = binding.tvThree

        val versionBuilder1 = SpannableStringBuilder()
        versionBuilder1.append("增值电信业务经营许可证：")
        val orangeSpan1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3399ff))
        // Built the same way as the first line: the label is 12 characters long, so both spans run
        // from 12 to 24 once the 12-character number is appended.
        val orangeStart1 = versionBuilder1.length

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Both numbers open the same page; value 7 is the AgreementActivity branch that
                // loads the app_bus_license URL.
                startActivity(Intent(this@AppQualificationsActivity, AgreementActivity::class.java).putExtras(
                    bundleOf(
                        "app_agreement" to 7,
                        "app_bus_license" to "https://beian.miit.gov.cn/#/home",
                    )
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 无下划线
                ds.color = ds.color // 设置颜色
            }
        }

        val buyStart1 = versionBuilder1.length

        versionBuilder1.append("湘B2-20240619")

        versionBuilder1.setSpan(
            clickableSpan1,
            buyStart1, versionBuilder1.length,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        versionBuilder1.setSpan(
            orangeSpan1,
            orangeStart1, versionBuilder1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        version1.text = SpannedString(versionBuilder1)
        binding.tvThree.highlightColor = Color.TRANSPARENT
        binding.tvThree.movementMethod = LinkMovementMethod.getInstance()
    }

}
