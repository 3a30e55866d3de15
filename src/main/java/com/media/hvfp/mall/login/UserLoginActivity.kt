/*
 * Signs the user in either with a phone number and SMS code or with WeChat authorization, reacting
 * to LoginVM results through flows. A sent code starts a 60-second countdown on the send button, a
 * finished login signs into the IM client and closes the screen, and a WeChat account with no
 * phone number gets BindPhoneFragment. The WeChat code comes back through the shared AppViewModel
 * and is then passed on to LoginVM. Both login buttons require the agreement box, which is tracked
 * through isSelected.
 */
package com.media.hvfp.mall.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.storage.PreferenceUtils
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityLoginBinding
import com.media.hvfp.mall.ext.countDownFlow
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.login.vm.LoginVM
import com.media.hvfp.mall.me.activity.AgreementActivity
import com.media.mall.AppResources
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast

/**
 * 登录：手机号 + 短信验证码，或微信授权（未绑定手机号时在 flContainer 中打开 BindPhoneFragment）。
 */
@AndroidEntryPoint
class UserLoginActivity : Hilt_UserLoginActivity<LoginVM, ActivityLoginBinding>() {

    override val viewModel: LoginVM by viewModels()

    /**
     * This is the app-wide AppViewModel, so a code delivered from outside this activity reaches it
     * through wxCodeEvents.
     */
    private val appViewModel: AppViewModel by globalViewModels()

    /**
     * The job is kept so that a new countdown can cancel the running one and onDestroy can stop
     * it.
     */
    private var smsCountdownJob: Job? = null

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initAgreementText()

        // The agreement state lives in isSelected, and that is the flag the login and WeChat
        // handlers check.
        binding.checkboxAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        // 验证码已发送：开始 60 秒倒计时
        viewModel.smsCountdown.collectWithLifecycle(lifecycle) {
            // countDownFlow ticks from 60 to 0, which is 61 ticks over 60 seconds, and shows "60s"
            // through "0s". Only the emitting loop runs on Dispatchers.Default; onTick and
            // onFinish run in lifecycleScope, so they can touch views. A cancelled job never runs
            // its onFinish, so a replaced countdown does not turn the button back on.
            showActivityToast("验证码已发送")
            binding.tvGetSmsCode.isEnabled = false
            binding.tvGetSmsCode.setTextColor(ContextCompat.getColor(this, AppResources.Color2.color_9b9b9b))
            smsCountdownJob?.cancel()
            smsCountdownJob = countDownFlow(
                60,
                lifecycleScope,
                { time -> binding.tvGetSmsCode.text = "${time}s" },
                {},
                {
                    binding.tvGetSmsCode.isEnabled = true
                    binding.tvGetSmsCode.text = "发送验证码"
                    binding.tvGetSmsCode.setTextColor(ContextCompat.getColor(this, AppResources.Color2.green_700))
                }
            )
        }

        // 登录成功（手机号或已绑定的微信）：用户已保存
        viewModel.userInfo.collectLastWithLifecycle(lifecycle) {
            showActivityToast("登录成功")
            // The IM login reads the token and user id from preferences, so it depends on the user
            // having been saved before this flow emits.
            loginNetEaseIm()
            finish()
        }

        // 微信账号未绑定手机号：打开绑定页
        viewModel.socialUserInfo.collectLastWithLifecycle(lifecycle) {
            showBindPhone()
        }

        // WXEntryActivity 收到的授权 code
        appViewModel.wxCodeEvents.collectWithLifecycle(lifecycle) { code ->
            viewModel.socialAuthAndUserInfo(viewModel.codeLength.toString(), code)
        }
    }

    /**
     * Validation failures show a toast and return early, without calling the view model.
     */
    override fun initData() {
        binding.ivBack.setDebounceClickListener { finish() }

        binding.tvGetSmsCode.setDebounceClickListener {
            val phone = binding.edittextPhone.text.toString().trim()
            // Only the trimmed length is checked. For example, a 10-character input is rejected,
            // while 11 or more characters pass.
            if (phone.length < 11) {
                showActivityToast("请输正确入手机号码")
                return@setDebounceClickListener
            }
            viewModel.getSmsCode(phone)
        }

        // Checks run in this order: phone length, code length of at least 4, then the agreement.
        // Only the first failure is reported.
        binding.tvJustLogin.setDebounceClickListener {
            val phone = binding.edittextPhone.text.toString().trim()
            val smsCode = binding.editSmsCode.text.toString().trim()
            if (phone.length < 11) {
                showActivityToast("请输入正确的手机")
                return@setDebounceClickListener
            }
            if (smsCode.length < 4) {
                showActivityToast("请输入正确的验证码")
                return@setDebounceClickListener
            }
            if (!binding.checkboxAgreement.isSelected) {
                showActivityToast("请阅读并同意用户协议和隐私政策")
                return@setDebounceClickListener
            }
            viewModel.phoneSmsCodeLogin(phone, smsCode)
        }

        binding.ivWx.setDebounceClickListener {
            if (!binding.checkboxAgreement.isSelected) {
                showActivityToast("请阅读并同意用户协议和隐私政策")
                return@setDebounceClickListener
            }
            // The WeChat API object is created on first use and cached on the application, so
            // later taps reuse it.
            if (getApp().wxApi == null) {
                getApp().wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            }
            val wxApi = getApp().wxApi
            // This handles both cases: the API could not be created, or the WeChat app is not
            // installed.
            if (wxApi == null || !wxApi.isWXAppInstalled) {
                showActivityToast("您还未安装微信客户端")
                return@setDebounceClickListener
            }
            // After this request the authorization code does not come back here directly; it
            // arrives later through wxCodeEvents.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "mall_login"
            wxApi.sendReq(req)
        }
    }

    /** 云信 IM 登录（账号为用户 id，token 为登录返回的 yunxinToken）。 */
    fun loginNetEaseIm() {
        // If either value is missing (empty token or id 0), the IM login is skipped without any
        // message. The null callback means the result of IMKitClient.login is ignored.
        val imToken = PreferenceUtils.getString("im_token", "") ?: ""
        val userId = PreferenceUtils.getInt("userId", 0)
        if (imToken.isEmpty() || userId == 0) return
        IMKitClient.login(LoginInfo(userId.toString(), imToken), null)
    }

    /**
     * The fragment replaces the container's content and is not added to the back stack, so Back
     * does not undo the replacement.
     */
    private fun showBindPhone() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AppResources.Anim.h_fragment_enter, AppResources.Anim.h_fragment_exit)
            .replace(binding.flContainer.id, BindPhoneFragment.newInstance(viewModel.codeLength))
            .commit()
    }

    /**
     * LinkMovementMethod is needed for the ClickableSpans to receive taps.
     */
    private fun initAgreementText() {
        val text = SpannableStringBuilder("我已阅读并同意")
        appendAgreement(text, "《用户协议》", 2)
        text.append("和")
        appendAgreement(text, "《隐私政策》", 1)
        binding.tvLoginAgreement.text = text
        binding.tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The span runs from the end of the existing text to the end of the new label, so only the
     * label is tappable. The number from the caller (2 for the user agreement, 1 for the privacy
     * policy) is passed as "app_agreement".
     */
    private fun appendAgreement(text: SpannableStringBuilder, label: String, agreement: Int) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@UserLoginActivity, AgreementActivity::class.java)
                        .putExtras(bundleOf("app_agreement" to agreement))
                )
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Cancelling here stops the countdown from writing to the button after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        smsCountdownJob?.cancel()
        super.onDestroy()
    }
}
