/*
 * Shows the app's "About us" screen: a version label, links to the qualification and agreement
 * pages, and a manual update check. The agreement rows all open AgreementActivity and differ only
 * in the int passed under "app_agreement". Tapping the update row asks SettingVM to fetch version
 * info. The result comes back through its appUpdate flow, not as a return value, and is handed to
 * AppUpdateChecker.
 */
package com.media.hvfp.mall.me.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityAboutUsBinding
import com.media.hvfp.mall.entity.AppUpdateEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.AppUpdateChecker

import dagger.hilt.android.AndroidEntryPoint

import logging.Logger
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<SettingVM, ActivityAboutUsBinding>() {

    /**
     * Scoped to this activity, so the fetch started on tap and the collector below share one
     * SettingVM instance.
     */
    override val viewModel: SettingVM by viewModels()
    override fun createBinding() = ActivityAboutUsBinding.inflate(inflater)

    override fun applyWindowBackground() {
        val colorAppRes = R.color.gray_200
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, colorAppRes))
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("关于我们")
        // The fixed "1.1.0" fills the placeholder in the version string resource.
        binding.tvAppVersion.text = getString(R.string.str_about_us_app_version)
            .format("1.1.0")
        binding.tvAppQualification.setDebounceClickListener {
            startActivity(Intent(this, AppQualificationsActivity::class.java).putExtras(bundleOf()))
        }
        // Each agreement row differs only in this int, which AgreementActivity reads to choose its
        // content.
        binding.tvServiceAgreement.setDebounceClickListener {
            startActivity(
                Intent(this, AgreementActivity::class.java).putExtras(
                    bundleOf(
                        "app_agreement" to 2)
                )
            )
        }
        binding.tvPrivacyAgreement.setDebounceClickListener {
            startActivity(
                Intent(this, AgreementActivity::class.java).putExtras(
                    bundleOf(
                        "app_agreement" to 1
                    )
                )
            )
        }
        binding.tvThirdLibShareInfo.setDebounceClickListener {
            startActivity(
                Intent(this, AgreementActivity::class.java).putExtras(
                    bundleOf(
                        "app_agreement" to 5
                    )
                )
            )
        }
        binding.tvAppUpdate.setDebounceClickListener {
            // Nothing returns here; any response shows up later as an emission collected below.
            viewModel.getAppVersionInfo()
        }
        // Collection follows the activity lifecycle, so an emission is handled only while the
        // screen is active.
        viewModel.appUpdate.collectWithLifecycle(lifecycle) { appUpdateEntityFlow ->
            Logger.log("appUpdateEntityFlow", appUpdateEntityFlow.toString())
            checkAppUpdate(appUpdateEntityFlow.data)
        }
    }

    private fun checkAppUpdate(appUpdateEntity: AppUpdateEntity) {
        AppUpdateChecker.checkUpdate(this, appUpdateEntity) { status ->
            if (status != 0 && status != 1) {
                showActivityToast("已经是最新版本~")
            }
        }
    }
}
