/*
 * Shows the account and security screen: the user's phone number, masked, and their WeChat binding
 * state, with entries to change the phone number, verify their real name and close the account.
 * The phone text follows the app-wide userInfoFlow. The WeChat row follows SettingVM's socialUser,
 * which initData asks for only when the user is logged in. The real-name and log-off rows share
 * this activity as their click listener and both need a login, while the phone row opens its
 * screen with no login check.
 */
package com.media.hvfp.mall.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityAccountSafeBinding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.maskPhone
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.frame.BaseActivity

@AndroidEntryPoint
class AccountSafeActivity: Hilt_AccountSafeActivity<SettingVM, ActivityAccountSafeBinding>(),
    View.OnClickListener {


    private var userInfo: UserInfoEntity? = null

    override fun onAttachReady() {
        super.onAttachReady()
        // Runs after the base attach step and makes the status bar transparent.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_200))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("账户与安全")
        // Show the masked phone number, or a prompt to bind one when it is empty
        getApp().userInfoFlow.collectWithLifecycle(lifecycle){
            userInfo = it
            // A null user and a mobile equal to the empty string both show the bind prompt; any
            // other string goes through maskPhone.
            if (it != null && it.mobile != "") {
                binding.tvPhoneNumber.text = it.mobile.maskPhone()
            } else {
                binding.tvPhoneNumber.text = "绑定手机号"
            }
        }

        binding.tvRealNameVerify.setClickListener(this)
        binding.tvLogOff.setClickListener(this)

        binding.rlPhone.setDebounceClickListener {
            // This row has no login check, unlike the two rows handled in onClick.
            startActivity(Intent(this, ChangePhoneActivity::class.java).putExtras(bundleOf()))
        }

        // The WeChat row is only shown once an openid is bound
        viewModel.socialUser.collectWithLifecycle(lifecycle) { user ->
            if (user.openid != ""){
                binding.rlWx.visibility = View.VISIBLE
                binding.tvBindWx.text = "已绑定"
            }else{
                binding.rlWx.visibility = View.GONE
            }

        }
    }


    override fun initData() {
        runIfLoggedIn {
            // Logged-out users never trigger the WeChat lookup whose result socialUser passes to
            // the collector in initViews.
            viewModel.checkBindWx()
        }
    }

    override fun createBinding(): ActivityAccountSafeBinding {
        return ActivityAccountSafeBinding.inflate(inflater)
    }

    override val viewModel: SettingVM by viewModels()

    override fun onClick(v: View) {
        // Clicks are told apart by comparing against the bound views' ids; any other id does
        // nothing.
        when (v.id) {
            binding.tvRealNameVerify.id -> {
                runIfLoggedIn {
                    startActivity(Intent(this, IdentityCheckActivity::class.java).putExtras(bundleOf()))
                }
            }

            binding.tvLogOff.id -> {
                runIfLoggedIn {
                    startActivity(Intent(this, LogOffActivity::class.java).putExtras(bundleOf()))
                }
            }
        }
    }
}
