/*
 * Runs the bind-phone step of login, where a user who signed in through a social account links a
 * phone number. It shares the activity-scoped LoginVM: a click requests an SMS code, and a
 * positive bindPhoneCountdown value locks the send button for a 60-step countdown. Another click
 * validates the inputs and calls loginBindPhone. A value on bindUserInfo shows a success toast,
 * removes this fragment and finishes the host activity.
 */
package com.media.hvfp.mall.login

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentBindPhoneBinding
import com.media.hvfp.mall.ext.countDownFlow
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.login.vm.LoginVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast

/**
 * 绑定手机号码
 */
@AndroidEntryPoint
class BindPhoneFragment : Hilt_BindPhoneFragment<LoginVM, FragmentBindPhoneBinding>() {

    companion object {
        /**
         * Stores the type under the "type" argument key; arguments set this way survive fragment
         * recreation.
         */
        fun newInstance(type: Int): BindPhoneFragment {
            val args = Bundle()
            val fragment = BindPhoneFragment()
            args.putInt("type", type)
            // arguments put data
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the social token, code length and flows are the same
     * instance the activity and any other fragment using this scope see.
     */
    private val loginVM: LoginVM by activityViewModels()
    override val viewModel get() = loginVM

    /**
     * Holds the latest countdown so onDestroy can cancel it; each new countdown replaces it.
     */
    private var job: Job? = null

    override fun createBinding(layoutInflater: LayoutInflater): FragmentBindPhoneBinding {
        return FragmentBindPhoneBinding.inflate(layoutInflater)
    }

    override fun loadData() {
    }

    override fun initView() {
        // adjust height to statusBar
        adjustHeightToStatusBar()

        // collect social auth data
        loginVM.bindUserInfo.collectLastWithLifecycle(lifecycle) {
            // Any emitted value is treated as success: IM login runs only when the host is a
            // UserLoginActivity, then the page and the whole activity close.
            showFragmentToast("绑定成功")
            if (requireActivity() is UserLoginActivity) {
                (requireActivity() as UserLoginActivity).loginNetEaseIm()
            }
            // close page
            closeFragment()
            // finish login page
            requireActivity().finish()
        }

        // get sms code
        binding.getSmsCodeText.setDebounceClickListener {
            val phone = binding.phoneEdit.text.toString()
            // Only the length is checked, so "13800000000" passes and "1380000" is rejected.
            if (phone.length >= 11) {
                loginVM.getBindPhoneSmsCode(phone)
            } else {
                showFragmentToast("请输正确入手机号码")
            }
        }
        // bind phone countdown
        loginVM.bindPhoneCountdown.collectWithLifecycle(lifecycle) { countdown ->
            if (countdown > 0) {
                // A positive value means the code was sent; zero or below falls to the
                // server-error toast.
                showFragmentToast("验证码已发送")
                // disable get sms code text
                binding.getSmsCodeText.isEnabled = false
                // Greyed and disabled for the countdown; each tick shows the time plus "s", so 42
                // shows "42s".
                binding.getSmsCodeText.setTextColor(
                    ContextCompat.getColor(
                        appContext,
                        AppResources.Color2.color_9b9b9b
                    )
                )
                // countdown
                job = countDownFlow(
                    60,
                    lifecycleScope,
                    { time -> binding.getSmsCodeText.text = "${time}s" },
                    {},
                    {
                        // Countdown finished: the button is re-enabled with its label and green
                        // colour restored.
                        binding.getSmsCodeText.isEnabled = true
                        binding.getSmsCodeText.text = "发送验证码"
                        binding.getSmsCodeText.setTextColor(
                            ContextCompat.getColor(
                                appContext,
                                AppResources.Color2.green_700
                            )
                        )
                    }
                )
            } else {
                showFragmentToast("服务器异常")
            }
        }
        // bind phone
        binding.loginButton.setDebounceClickListener {
            val phone = binding.phoneEdit.text.toString()
            val smsCode = binding.smsCodeEdit.text.toString()
            // Checks run in order with early returns, so loginBindPhone never runs on a short
            // phone or a code under 4 characters.
            if (phone.length < 11) {
                showFragmentToast("请输入正确的手机")
                return@setDebounceClickListener
            }

            if (smsCode.length < 4) {
                showFragmentToast("请输入正确的验证码")
                return@setDebounceClickListener
            }

            // The code length and social token come from the shared LoginVM, not from this screen.
            loginVM.loginBindPhone(
                loginVM.codeLength,
                loginVM.socialToken,
                phone,
                smsCode
            )
        }

        // title
        binding.title.text = "绑定手机号码"

        // back listener
        (requireActivity() as UserLoginActivity).onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                // Registered with this fragment as lifecycle owner, so back removes only this page
                // and the callback goes away with the fragment.
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            })
        binding.backImage.setOnClickListener { closeFragment() }
    }

    override fun onDestroy() {
        // Cancelled before super so tick or finish callbacks stop touching the views.
        job?.cancel()
        super.onDestroy()
    }

    private fun adjustHeightToStatusBar() {
        // The height is in pixels. It sizes the placeholder view so the content sits below the
        // status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Adjusting height programmatically
        val layoutParams = binding.statusBar.layoutParams
        (layoutParams as LinearLayout.LayoutParams).height = statusBarHeight
        // Reassigning the params makes the view lay out again with the new height.
        binding.statusBar.layoutParams = layoutParams
    }

    /**
     * Removes the fragment without popping the back stack; commit is asynchronous, so removal
     * happens after the current call returns.
     */
    fun closeFragment() {
        getFragmentActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AppResources.Anim.h_fragment_enter,
                AppResources.Anim.h_fragment_exit
            )
            .remove(this)
            .commit()
    }
}
