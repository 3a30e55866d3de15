/*
 * Shows the personalized-recommendation switch backed by the PERSONAL_RECOMMEND preference, where
 * 0 means on and 1 means off. Turning the switch on saves 0 at once. Turning it off is held back:
 * a PersonalRecDialog is shown instead, and only its click listener unchecks the switch and saves
 * 1.
 */
package com.media.hvfp.mall.me.activity

import android.os.Bundle
import app.storage.PreferenceUtils
import com.media.hvfp.mall.databinding.ActivityPersonalRecommendBinding
import com.media.hvfp.mall.widget.dialog.PersonalRecDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 *  @desc 个性化推荐
 */
@AndroidEntryPoint
class PersonalizedRecActivity : Hilt_PersonalizedRecActivity<ActivityPersonalRecommendBinding>() {
    private var recDialog: PersonalRecDialog? = null

    override fun createBinding() = ActivityPersonalRecommendBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("个性化选项")
        // The default is 0, so with no saved value the switch starts checked.
        if (PreferenceUtils.get("PERSONAL_RECOMMEND", 0) == 0) {
            binding.recommendSwitch.isChecked = true
        } else {
            binding.recommendSwitch.isChecked = false
        }

        binding.recommendSwitch.setOnCheckedChangeListener { switchRec, isCheck ->
            //如果是不可点击状态的控件,代码改变其check状态不会执行这些代码,而用户手动则会执行
            if (!switchRec.isPressed) return@setOnCheckedChangeListener
            if (!isCheck) {
                //关闭
                binding.recommendSwitch.isChecked = true
                recDialog?.show(supportFragmentManager, "personalRecDialog")
            } else {
                //开启
                PreferenceUtils.put("PERSONAL_RECOMMEND", 0)
            }
        }

        // Created right after the listener is attached, so recDialog is non-null before any user
        // tap can reach show().
        if (recDialog == null) {
            recDialog = PersonalRecDialog()
            recDialog?.setClickListener { dialog, view ->
                if (binding.recommendSwitch.isChecked) {
                    binding.recommendSwitch.isChecked = false
                    PreferenceUtils.put("PERSONAL_RECOMMEND", 1)
                }
                dialog?.dismiss()
            }
        }
    }
}
