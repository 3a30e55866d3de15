/*
 * Runs the account log-off screen in two stages. An info panel with an agreement checkbox comes
 * first, and confirming it swaps in a form for a phone number and SMS code. Clicks call SettingVM
 * to send a code or submit the log-off. The VM's flows are collected in initViews, and they drive
 * toasts, a 60-second resend countdown, and the final restart at MainActivity. The checked flag
 * gates the confirm button, and job holds the countdown until onDestroy cancels it.
 */
package com.media.hvfp.mall.me.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.media.mall.AppResources
import com.media.mall.MainActivity
import com.media.hvfp.mall.databinding.ActivityLogOffBinding
import com.media.hvfp.mall.ext.clearUserInfo
import com.media.hvfp.mall.ext.countDownFlow
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

@AndroidEntryPoint
class LogOffActivity : Hilt_LogOffActivity<SettingVM, ActivityLogOffBinding>() {

    private val settingVM: SettingVM by viewModels()

    /**
     * Returns the activity-scoped settingVM, so the base class and the collectors below share one
     * VM instance.
     */
    override val viewModel: SettingVM get() {
        return settingVM
    }

    /**
     * Holds the running resend countdown so onDestroy can cancel it. A later successful send
     * replaces the reference.
     */
    private var job: Job? = null

    /**
     * Agreement state is tracked by hand because the checkbox is an image whose drawable is
     * swapped on each click. It starts false, so confirm is blocked until the first click.
     */
    private var checked: Boolean = false

    override fun createBinding(): ActivityLogOffBinding =
        ActivityLogOffBinding.inflate(layoutInflater)

    override fun onAttachReady() {
        super.onAttachReady()
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("账号注销")
        // The info panel is shown first. The log-off form stays hidden until tvConfirm passes the
        // agreement check.
        binding.flInfo.visibility = View.VISIBLE
        viewModel.smsCodeSent.collectLastWithLifecycle(lifecycle) {
            // Only an explicit true counts as sent. Both false and null fall through to the
            // server-error toast.
            if (it == true) {
                showActivityToast("验证码已发送")
                binding.tvGetSmsCode.isEnabled = false
                binding.tvGetSmsCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.Color2.color_9b9b9b
                    )
                )
                // The button stays disabled for 60 seconds. Each tick's value is shown with an "s"
                // suffix, and the last lambda re-enables the button and restores its green colour.
                job = countDownFlow(
                    60,
                    lifecycleScope,
                    {
                        binding.tvGetSmsCode.text = "${it}s"
                    },
                    {},
                    {
                        binding.tvGetSmsCode.isEnabled = true
                        binding.tvGetSmsCode.text = "发送验证码"
                        binding.tvGetSmsCode.setTextColor(
                            ContextCompat.getColor(
                                context,
                                AppResources.Color2.green_700
                            )
                        )
                    }
                )
            } else {
                showActivityToast("服务器异常")
            }
        }
        // Any emission here is treated as a completed log-off: local user data is cleared,
        // listeners on userInfoFlow get null, and the task is restarted at MainActivity.
        viewModel.logOffResult.collectLastWithLifecycle(lifecycle) {
            clearUserInfo()
            getApp().userInfoFlow.emit(null)
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
        // The error code's value is ignored, so every code shows the same toast.
        viewModel.logOffErrorCode.collectLastWithLifecycle(lifecycle) { _ ->
            showActivityToast("账号异状态，当前不能注销~")
        }
        binding.tvGetSmsCode.setDebounceClickListener {
            val phone = binding.edittextPhone.text.toString()
            // Only the length is checked: a 10-character entry shows a toast, while 11 or more
            // characters are sent along with the fixed second argument.
            if (phone.length >= 11) {
                viewModel.sendSmsCode(phone, 9)
            } else {
                showActivityToast("请输正确入手机号码~")
            }
        }
        binding.tvLogOff.setDebounceClickListener {
            val phone = binding.edittextPhone.text.toString()
            val code = binding.editSmsCode.text.toString()
            // Both fields are checked in order. A valid phone with a 3-character code such as
            // "123" stops at the code toast and never reaches accountLogOff.
            if (phone.length < 11) {
                showActivityToast("请输入正确的手机~")
            } else if (code.length < 4) {
                showActivityToast("请输入正确的验证码~")
            } else {
                viewModel.accountLogOff(phone, code)
            }
        }
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("阅读并同意")
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, AppResources.Color2.color_f60206))
        // start and foregroundColorSpanStart both equal the prefix length (5 chars). So the colour
        // span and the click span cover the same range, 5 to 13, after the 8-character title is
        // appended.
        val start = stringBuilder.length
        val agreementTextSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val activity: Activity = this@LogOffActivity
                val intent = Intent(activity, AgreementActivity::class.java)
                    .putExtras(bundleOf(Pair("app_agreement", 4)))
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super skips ClickableSpan's default link colour and underline. The
                // colour set by foregroundColorSpan is kept, and the underline is turned off.
                ds.color = ds.color
                ds.isUnderlineText = false
            }
        }
        val foregroundColorSpanStart = stringBuilder.length
        stringBuilder.append("《百村注销须知》")
        stringBuilder.setSpan(
            agreementTextSpan, foregroundColorSpanStart,
            stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            foregroundColorSpan, start, stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Wraps the builder in a SpannedString so the TextView gets a fixed copy with both spans.
        binding.tvLogOffAgreement.text = SpannedString(stringBuilder)
        binding.checkboxAgreement.setOnClickListener {
            if (checked) {
                checked = false
                binding.checkboxAgreement.setImageResource(AppResources.Drawable2.ic_radio_unchecked)
            } else {
                checked = true
                binding.checkboxAgreement.setImageResource(AppResources.Drawable2.ic_radio_checked)
            }
        }
        binding.tvConfirm.setDebounceClickListener {
            // Confirm only swaps the panels. Nothing is sent to the VM at this stage.
            if (!checked) {
                showActivityToast("请阅读并同意《百村注销须知》~")
            } else {
                binding.flInfo.visibility = View.GONE
                binding.llLogOff.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses a colour resource as the window background drawable.
     */
    override fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                AppResources.Color2.gray_200
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer write to the binding after the activity
        // is destroyed.
        job?.cancel()
        job = null
    }

    /**
     * Left empty because all setup and flow collection happen in initViews.
     */
    override fun initData() {
    }

}
