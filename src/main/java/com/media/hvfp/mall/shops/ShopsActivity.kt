/*
 * Shows the merchant center screen. It inflates its binding, sizes a spacer view to the status
 * bar, sets the title, and wires debounced clicks for going back and for opening
 * GoodsOnShelvesActivity. The window hooks turn on edge-to-edge drawing, a gray background and
 * full screen once attached.
 */
package com.media.hvfp.mall.shops

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityShopsBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivity
import com.media.hvfp.mall.shops.vm.ShopsVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.frame.BaseActivity

@AndroidEntryPoint
class ShopsActivity : Hilt_ShopsActivity<ShopsVM, ActivityShopsBinding>() {
    override val viewModel: ShopsVM by viewModels()

    override fun createBinding(): ActivityShopsBinding {
        return ActivityShopsBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // setupWindow makes the window edge-to-edge, so this spacer keeps the content below the
        // status bar.
        adjustStatusBarHeight()
        binding.centerTitle.text = "商家中心"
        binding.backButton.setDebounceClickListener {
            finish()
        }
        binding.goodsManagerLayout.setDebounceClickListener {
            // The extras bundle is empty, so the target screen gets no arguments.
            startActivity(Intent(this, GoodsOnShelvesActivity::class.java).putExtras(
                bundleOf()))
        }
    }

    // 让占位view的高度与状态栏一致
    private fun adjustStatusBarHeight() {
        // The status bar height is in pixels. The cast below needs statusView's parent to be a
        // LinearLayout; any other parent throws ClassCastException.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // 获取view的布局参数（根据父布局类型适配）
        val layoutParams = binding.statusView.layoutParams as LinearLayout.LayoutParams
        // 设置新高度
        layoutParams.height = statusBarHeight
        Logger.d("viewStatus", "viewStatus:${statusBarHeight}")
        // 重新应用布局参数
        binding.statusView.layoutParams = layoutParams


    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@ShopsActivity, AppResources.Color2.gray_200))
    }

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun onAttachReady() {
        super.onAttachReady()
        // super runs first, so the base attach logic finishes before full screen is applied.
        enableFullScreen()
    }

}
