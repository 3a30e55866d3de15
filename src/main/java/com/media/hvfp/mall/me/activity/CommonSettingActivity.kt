/*
 * Shows a settings screen that reports the app's cache size, lets the user clear it, and opens
 * PersonalizedRecActivity. initData measures the cache on an IO coroutine and writes the result
 * into tvCacheText on the main thread. onClick later reads that same text to decide whether
 * clearing is worthwhile, and the clean dialog's result callback resets it to "0K".
 */
package com.media.hvfp.mall.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityCommonSettingBinding
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.CacheUtils
import com.media.hvfp.mall.widget.dialog.CleanDialog
import com.media.hvfp.mall.widget.dialog.SelectThemeDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.almenex.hvfp.base.ext.showActivityToast

@AndroidEntryPoint
class CommonSettingActivity : Hilt_CommonSettingActivity<SettingVM, ActivityCommonSettingBinding>(), View.OnClickListener {
    private var themeDialog: SelectThemeDialog? = null
    /**
     * Created lazily by the activity-scoped viewModels() delegate and handed to the base class
     * through the viewModel override below.
     */
    private val settingViewModel: SettingVM by viewModels()

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_200))
    }

    override fun createBinding(): ActivityCommonSettingBinding {
       return ActivityCommonSettingBinding.inflate(inflater)
    }

    override fun initData() {
        // The size computation runs on the IO dispatcher so measuring the cache does not block the
        // UI thread; lifecycleScope cancels it if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val totalCacheSize = CacheUtils.getTotalCacheSize(context)
            // Views may only be touched on the main thread, so the result is switched back before
            // being written.
            withContext(Dispatchers.Main) {
                binding.tvCacheText.text = totalCacheSize
            }
        }
    }

    override fun onAttachReady() {
        super.onAttachReady()
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("通用设置")
        binding.rllSelectTheme.setClickListener(this)
        binding.tvClearCache.setClickListener(this)
        binding.tvRecommend.setClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            binding.rllSelectTheme.id -> {
            }
            binding.tvClearCache.id -> {
                // The displayed text is the only cache state kept here, so an exact "0K" match
                // means there is nothing to clean and no dialog is shown.
                if (binding.tvCacheText.text.toString() == "0K") {
                    showActivityToast("暂无缓存")
                    return
                }

                val cleanDialog = CleanDialog()
                cleanDialog.setFragmentManager(supportFragmentManager)
                // After a successful clean the label is set to "0K", so a later tap hits the early
                // return above.
                cleanDialog.setCleanResultListener {
                    binding.tvCacheText.text = "0K"
                }
                if (!cleanDialog.isVisible) {
                    cleanDialog.show("cleanDialog")
                }
            }
            binding.tvRecommend.id -> {
                // The intent carries an empty extras bundle.
                Intent(this, PersonalizedRecActivity::class.java)
                    .putExtras(
                        bundleOf()
                    )
                    .apply {
                        startActivity(this)
                    }
            }
        }
    }

    override val viewModel: SettingVM get() {
        return settingViewModel
    }
}
