/*
 * Runs a two-step phone number change: the user requests an SMS code for the current number and
 * another for the new number, then submits both numbers with both codes. Click handlers in
 * initData check input length and call SettingVM. The flows collected in initViews react to the
 * results: oldPhoneSmsCodeSent and newPhoneSmsCodeSent each start a 60-tick countdown on their own
 * button, and phoneChangeTime closes the screen. initViews fills oldPhone before any click handler
 * reads it, and the countdown jobs are kept so onDestroy can cancel them.
 */
package com.media.hvfp.mall.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.storage.PreferenceUtils
import com.media.hvfp.mall.databinding.ActivityChangePhoneBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.countDownFlow
import com.media.hvfp.mall.ext.maskPhone
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast

@AndroidEntryPoint
class ChangePhoneActivity : Hilt_ChangePhoneActivity<SettingVM, ActivityChangePhoneBinding>() {

    override fun createBinding(): ActivityChangePhoneBinding {
        return ActivityChangePhoneBinding.inflate(layoutInflater)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                AppResources.Color2.gray_200
            )
        )
    }

    /**
     * These hold the Job returned by the most recent countdown for each button, so onDestroy can
     * cancel whichever countdowns are still running.
     */
    private var smsCountdownJob: Job? = null
    private var newSmsCountdownJob: Job? = null
    /**
     * This is the account's current number, used only by the old-phone click handler to reject any
     * other number; if it stays "", that handler skips the comparison.
     */
    private var oldPhone: String = ""

    /**
     * This view model is obtained through globalViewModels rather than viewModels and is used here
     * only to reload user info after a successful change.
     */
    private val appViewModel: AppViewModel by globalViewModels()

    override val viewModel: SettingVM by viewModels()

    override fun onAttachReady() {
        super.onAttachReady()
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("修改手机号")
        // The mobile from app.userInfo is used when it is non-null and non-empty; otherwise the
        // "mobile" preference is read, falling back to "".
        oldPhone = app.userInfo?.mobile?.takeIf { it.isNotEmpty() } ?: PreferenceUtils.getString("mobile", "")
        binding.tvOldPhone.setText("原机号码:${oldPhone.maskPhone()}")
        // 观察原手机号发送验证码状态
        viewModel.oldPhoneSmsCodeSent.collectLastWithLifecycle(lifecycle) { success ->
            if (success) {
                showActivityToast("验证码已发送")
                // The button stays disabled through the 60-second countdown; onFinish restores it.
                binding.tvGetSmsCode.setEnabled(false)
                binding.tvGetSmsCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.Color2.color_9b9b9b
                    )
                )
                // The countdown runs in lifecycleScope, and onTick writes each remaining value
                // onto the button, e.g. "59s", "58s".
                smsCountdownJob = countDownFlow(
                    total = 60,
                    scope = this@ChangePhoneActivity.lifecycleScope,
                    onTick = { remainingSeconds ->
                        binding.tvGetSmsCode.setText("${remainingSeconds}s")
                    },
                    onStart = {

                    },
                    onFinish = {
                        binding.tvGetSmsCode.setEnabled(true)
                        binding.tvGetSmsCode.setText("发送验证码")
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

        // 观察新手机号发送验证码状态
        viewModel.newPhoneSmsCodeSent.collectLastWithLifecycle(lifecycle) { success ->
            if (success) {
                showActivityToast("验证码已发送")
                // The new-number button follows the same steps as the old-number button: it is
                // disabled and greyed out until onFinish restores its label and green colour.
                binding.tvNewSmsCode.setEnabled(false)
                binding.tvNewSmsCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.Color2.color_9b9b9b
                    )
                )
                newSmsCountdownJob = countDownFlow(
                    total = 60,
                    scope = this@ChangePhoneActivity.lifecycleScope,
                    onTick = { remainingSeconds ->
                        binding.tvNewSmsCode.setText("${remainingSeconds}s")
                    },
                    onStart = {

                    },
                    onFinish = {
                        binding.tvNewSmsCode.setEnabled(true)
                        binding.tvNewSmsCode.setText("发送验证码")
                        binding.tvNewSmsCode.setTextColor(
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
        // Only a positive value counts as success, so 0 or a negative value is ignored. User info
        // is reloaded before finish so that the shared view model holds the new number.
        viewModel.phoneChangeTime.collectDisWithLifecycle(lifecycle) {
            if (it > 0) {
                showActivityToast("修改手机号码成功")
                appViewModel.getUserInfo()
                finish()
            }
        }

    }

    override fun initData() {

        /*原手机点击*/
        binding.tvGetSmsCode.setDebounceClickListener {
            // When oldPhone is known, the entry must match it exactly, whatever its length. When
            // oldPhone is "", the length rule applies instead: a 10-character entry gets the
            // format toast, and 11 or more characters sends the code.
            val phoneNumber = binding.editPhone.text.toString()
            if (oldPhone != "" && phoneNumber != oldPhone){
                showActivityToast("请输入正确的手机号码")
                return@setDebounceClickListener
            }else if (phoneNumber.length >= 11) {
                // Both code requests pass type 2. This one reports back through oldPhoneSmsCodeSent, and
                // the new-phone request through newPhoneSmsCodeSent.
                viewModel.sendOldPhoneSmsCode(phone = phoneNumber, type = 2)
            } else {
                showActivityToast("请输正确入手机号码")
            }
        }

        /*新手机点击*/
        binding.tvNewSmsCode.setDebounceClickListener {
            val phoneNumber = binding.editNewPhone.text.toString()
            // Only the length is checked here; the new number is not compared with the old one.
            if (phoneNumber.length >= 11) {
                viewModel.sendNewPhoneSmsCode(phone = phoneNumber, type = 2)
            } else {
                showActivityToast("请输正确入手机号码")
            }
        }

        binding.mbtnChangePhone.setDebounceClickListener {
            // This local oldPhone shadows the field, so the request carries whatever is typed, not
            // the stored number. The checks run in order and stop at the first failure, so only
            // one toast shows: numbers need at least 11 characters and codes at least 4.
            val oldPhone: String = binding.editPhone.getText().toString()
            val smsCode: String = binding.editSmsCode.getText().toString()
            val newPhone: String = binding.editNewPhone.getText().toString()
            val newSmsCode: String = binding.editNewSmsCode.getText().toString()
            if (oldPhone.length < 11) {
                showActivityToast("请输入正确的手机")
                return@setDebounceClickListener
            }
            if (smsCode.length < 4) {
                showActivityToast("请输入正确的验证码")
                return@setDebounceClickListener
            }
            if (newPhone.length < 11) {
                showActivityToast("请输入新手机号")
                return@setDebounceClickListener
            }
            if (newSmsCode.length < 4) {
                showActivityToast("请输入新手机号验证码")
                return@setDebounceClickListener
            }
            // The result is not returned here; it arrives through phoneChangeTime, which initViews
            // collects.
            viewModel.changePhone(oldPhone = oldPhone, oldVerCode = smsCode, newPhone = newPhone, newVerCode = newSmsCode)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending onTick or onFinish from touching binding after destruction,
        // and nulling drops the references.
        smsCountdownJob?.cancel()
        newSmsCountdownJob?.cancel()
        smsCountdownJob = null
        newSmsCountdownJob = null
    }

}
